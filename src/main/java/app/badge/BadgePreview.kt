/*
 * Pairs a badge type with a color for previewing badges.
 */
package app.badge

data class BadgePreview(val type: BadgeType, val color: BadgeColor)
