package validation

import android.util.Patterns

/**
 * An email address as the user typed it.
 */
@JvmInline
value class Email(val value: String) {

    fun match(): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
