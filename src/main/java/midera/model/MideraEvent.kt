package midera.model

sealed class MideraEvent {
    /** A request is held until the user answers it. */
    class NewEvent : MideraEvent()

    data class MockEnabledChanged(val isEnabled: Boolean) : MideraEvent()
}
