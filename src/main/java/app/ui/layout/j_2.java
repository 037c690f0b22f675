/*
 * Returns a zero Dp value and ignores the argument it is passed.
 */
package app.ui.layout;

import androidx.compose.ui.unit.Dp;

public final class j_2 {
    public static float a(g_2.m_2 _this) {
        return Dp.constructor_impl(0);
    }
}
