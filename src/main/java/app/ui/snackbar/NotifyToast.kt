package app.ui.snackbar

/**
 * Описание уведомления
 *
 * @param title Заголовок уведомления
 * @param rememberedKey Ключ для remember, по умолчанию - значчение времени системы
 * @param type Тип уведомления
 */
data class NotifyToast(
    val title: String,
    val type: ToastType,
    val rememberedKey: Any = System.currentTimeMillis()
) {
    /**
     * The default key is the creation time in milliseconds. Two toasts with equal title and type
     * made in the same millisecond compare equal.
     */
    enum class ToastType {
        Error,
        Notification,
        Success
    }
}
