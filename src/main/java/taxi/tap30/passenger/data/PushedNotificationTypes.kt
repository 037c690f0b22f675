package taxi.tap30.passenger.data

/** Kinds of ride notices the server pushes. */
enum class NotificationType {
    ShowUpDelay,
    ShowUpWarning,
}

/** The icon a pushed ride notice is shown with. */
enum class IconType {
    Default,
    RedDelay,
    YellowDelay,
}
