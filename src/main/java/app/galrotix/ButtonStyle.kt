package app.galrotix

/**
 * Primary fills the button with the brand colour; Ghost leaves it transparent.
 */
enum class ButtonStyle {
    Primary,
    Ghost,
}
