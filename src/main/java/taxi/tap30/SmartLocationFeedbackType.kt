package taxi.tap30

/**
 * The user's answer when asked to save a place: yes, later, or never ask again.
 */
enum class SmartLocationFeedbackType {
    YES,
    LATER,
    NEVER
}
