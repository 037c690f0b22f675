package app.alert

import androidx.compose.runtime.Composable

interface AlertDisplay {
    /**
     * Composable, so call it from within composition.
     */
    @Composable
    fun showAlert()
}
