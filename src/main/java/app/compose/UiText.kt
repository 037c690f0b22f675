package app.compose

import androidx.annotation.StringRes

/** Text for the UI: a plain string, or a string resource read where it is shown. */
sealed class UiText {
    data class Simple(val value: String) : UiText()

    data class Text(val value: String) : UiText()

    data class Resource(@StringRes val id: Int) : UiText()
}
