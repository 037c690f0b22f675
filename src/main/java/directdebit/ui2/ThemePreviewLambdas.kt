/*
 * Holds one composable lambda, run in a ColumnScope, that renders a single fixed Text whose string
 * is written as Unicode escapes.
 */
package directdebit.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

object ThemePreviewLambdas {

    // Content shown inside PassengerTestThemePreview
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        Text("\u06f1\u06f2\u060c\u06f0\u06f0\u06f0")
    }
}
