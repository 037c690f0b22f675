/*
 * One toast: its title, its kind, and a key defaulting to creation time in milliseconds.
 */
package app.snackbar

internal data class ToastMessage(
    val title: String,
    val type: ToastType,
    val rememberedKey: Any = System.currentTimeMillis()
) {
    enum class ToastType {
        Error,
        Notification,
        Success
    }
}
