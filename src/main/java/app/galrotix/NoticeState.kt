package app.galrotix

/**
 * What a notice tells of; it picks the notice's colour and default icon.
 */
enum class NoticeState {
    Success,
    Info,
    Warning,
    Error,
}

/**
 * High fills the notice with the state's colour; Low keeps a neutral surface and colours the icon.
 */
enum class NoticePriority {
    Low,
    High,
}
