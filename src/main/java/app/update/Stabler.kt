package app.update

/**
 * Holds a single value, available through [value] or [unwrap].
 */
@Suppress("KDocUnresolvedReference")
data class Stabler<out T>(val value: T) {
    /**
     * Returns the same reference as value, with no copy or check.
     */
    fun unwrap(): T = value
}
