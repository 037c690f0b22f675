package taxi.tapsi.chat.domain

/**
 * Who wrote a chat message: the other side (User), the system, or this device (Self, by the client
 * id it sent the message with).
 */
sealed class Originator {
    object User : Originator()

    class System : Originator()

    data class Self(val clientId: String) : Originator()
}
