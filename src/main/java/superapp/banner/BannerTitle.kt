/*
 * Title of a banner: its text and the color to draw it.
 */
package superapp.banner

data class BannerTitle(
    val color: String,
    val value: String,
)
