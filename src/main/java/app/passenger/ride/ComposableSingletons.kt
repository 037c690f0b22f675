/*
 * Holds two composable lambdas as singletons: the second renders the preview theme, whose column
 * content is the first lambda.
 */
package app.passenger.ride

import androidx.compose.runtime.Composable
import app.preview.ComponentPreviewNavigation
import app.ui.theme.PassengerThemePreview
import androidx.compose.foundation.layout.ColumnScope

object ComposableSingletons {

    val lambda_1: @Composable ColumnScope.() -> Unit = { ComponentPreviewNavigation() }

    val lambda_2: @Composable () -> Unit = { PassengerThemePreview(content = lambda_1) }
}
