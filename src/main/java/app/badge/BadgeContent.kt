/*
 * Pairs a badge type with a color as one immutable value.
 */
package app.badge

data class BadgeContent(val type: BadgeType, val color: BadgeColor)
