package app.notification.showup

/**
 * Plays the sound of a ride event the passenger should notice.
 */
interface NotificationSoundUseCase {
    fun execute(type: ToastType)

    enum class ToastType {
        DriverAssigned,
        DriverArrived,
    }
}
