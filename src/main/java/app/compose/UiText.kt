package app.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Text for the UI: a plain string, or a string resource read where it is shown. */
sealed class UiText {
    data class Simple(val value: String) : UiText()

    data class Text(val value: String) : UiText()

    data class Resource(@StringRes val id: Int) : UiText()

    @Composable
    fun getString(): String = when (this) {
        is Simple -> value
        is Text -> value
        is Resource -> stringResource(id)
    }
}
