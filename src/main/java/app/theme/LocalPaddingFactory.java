package app.theme;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the default Padding that LocalPadding hands out when no provider is present.
 */
public final class LocalPaddingFactory extends Lambda<Padding> implements Function0<Padding> {
    public static final LocalPaddingFactory INSTANCE = new LocalPaddingFactory();

    @Override
    public final Padding invoke() {
        // Twelve ascending steps in constructor order, with no zero step: 2, 4, 6, 8, 10, 12, 14,
        // 16, 20, 24, 32 and 36 dp.
        return new Padding(Dp.constructor_impl(2), Dp.constructor_impl(4), Dp.constructor_impl(6), Dp.constructor_impl(8), Dp.constructor_impl(10), Dp.constructor_impl(12), Dp.constructor_impl(14), Dp.constructor_impl(16), Dp.constructor_impl(20), Dp.constructor_impl(24), Dp.constructor_impl(32), Dp.constructor_impl(36), null);
    }

    public LocalPaddingFactory() {
        super(0);
    }
}
