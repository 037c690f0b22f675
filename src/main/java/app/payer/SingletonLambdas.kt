/*
 * Keeps composable lambdas as fields of one object, so each lambda is created once and the same
 * instance is reused wherever it is passed as a slot.
 */
package app.payer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources7.StringResources
import app.ui.theme.getButtonTextPrimary
import app.ui.theme.getH1Bold

internal object SingletonLambdas {

    /**
     * Cancel label in the primary color with the h1 style.
     */
    val cancelText: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResources.cancel),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.h1
        )
    }

    /**
     * Label for the main-page service selection button, using the themed button text color and
     * bold H1 style.
     */
    val selectServiceButton: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResources.select_service_button_main_page),
            color = getButtonTextPrimary(MaterialTheme.colors),
            style = MaterialTheme.typography.getH1Bold()
        )
    }

    /**
     * Preview content that renders PeykTransition with two no-op callbacks. It is typed as a
     * ColumnScope extension so it fits column content slots.
     */
    val transitionPreview: @Composable ColumnScope.() -> Unit = { PeykTransition({}, {}) }
}
