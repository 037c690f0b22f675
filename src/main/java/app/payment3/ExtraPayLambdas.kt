/*
 * Holds a composable lambda that renders ExtraPayView in an idle state with its badge shown.
 */
package app.payment3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.di.DrawableRes
import app.state.IdleState

/**
 * Extra pay lambdas.
 */
internal object ExtraPayLambdas {

    /**
     * The trailing click handler is empty, so taps have no effect.
     */
    val extraPayPreviewLambda: @Composable ColumnScope.() -> Unit = {
        ExtraPayView(resource = IdleState, iconRes = DrawableRes.mapbox_compass_icon, titleRes = -1, count = -1, showBadge = true) {

        }
    }
}
