/*
 * Null-aware text checks and String.format wrappers as static methods for Java callers, plus a
 * receiver-style sf for Kotlin.
 */
package utils

object Strings {
    /**
     * Any non-null value that is not text counts; text must also be non-empty, so a blank string
     * counts.
     */
    @JvmStatic
    fun isPresent(value: Any?): Boolean = value != null && (value !is CharSequence || value.isNotEmpty())

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)

    @JvmStatic
    fun sf(format: String, vararg args: Any?): String = String.format(format, *args)
}

fun String.sf(vararg args: Any?): String = String.format(this, *args)
