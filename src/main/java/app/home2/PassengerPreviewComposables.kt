/*
 * Holds sample column content that shows OriginTopNavigationMenu with callbacks that do nothing.
 */
package app.home2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object PassengerPreviewComposables {
    internal val passengerPreview: @Composable ColumnScope.() -> Unit = {
        OriginTopNavigationMenu(onBackIconClicked = { }, onMenuButtonClicked = { })
    }
}
