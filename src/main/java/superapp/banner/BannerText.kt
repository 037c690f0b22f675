/*
 * Body text of a banner, with the color to draw it.
 */
package superapp.banner

data class BannerText(
    val color: String,
    val value: String,
)
