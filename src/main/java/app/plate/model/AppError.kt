/*
 * Holds an error code, an optional message and the causing throwable; toString prints it as
 * Error(...).
 */
package app.plate.model

data class AppError(
    val code: String,
    val message: String?,
    val throwable: Throwable,
) {
    override fun toString(): String = "Error(code=$code, message=$message, throwable=$throwable)"
}
