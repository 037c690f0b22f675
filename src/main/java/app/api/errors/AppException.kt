/*
 * Exception carrying an error code, optional payload and underlying cause.
 */
package app.api.errors

open class AppException(
    open val code: String,
    override val message: String? = null,
    open val payload: Any? = null,
    open val throwable: Throwable
) : Throwable(message)
