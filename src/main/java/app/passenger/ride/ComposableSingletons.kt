package app.passenger.ride

import androidx.compose.runtime.Composable
import app.preview.ComponentPreviewNavigation
import app.ui.theme.PassengerThemePreview
import androidx.compose.foundation.layout.ColumnScope as v_2

/**
 * Holds each preview lambda once so every use gets the same instance.
 */
object ComposableSingletons {

    val lambda_1: @Composable v_2.() -> Unit = { ComponentPreviewNavigation() }

    val lambda_2: @Composable () -> Unit = { PassengerThemePreview(content = lambda_1) }
}
