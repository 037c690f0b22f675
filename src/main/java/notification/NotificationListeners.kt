package notification

object NotificationListeners {
    /**
     * Told when the user has seen a notification.
     */
    fun interface NotificationCallback {
        fun onSeen()
    }
}
