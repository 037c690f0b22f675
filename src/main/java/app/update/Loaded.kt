/*
 * Successful Async result that exposes its value as data, whereas Failed always returns null.
 */
package app.update

internal data class Loaded<T>(override val data: T) : Async<T>()
