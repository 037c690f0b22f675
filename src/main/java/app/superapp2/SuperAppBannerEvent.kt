/*
 * Pairs a banner placement with an associated string value.
 */
package app.superapp2

data class SuperAppBannerEvent(val type: BannerPlacement, val value: String)
