/*
 * Defines the three badge forms; only numeral and pill carry content.
 */
package app.badge

sealed class BadgeType {
    data class Numeral(val number: Int) : BadgeType()
    data class Pill(val text: String) : BadgeType()
    object Dot : BadgeType()
}
