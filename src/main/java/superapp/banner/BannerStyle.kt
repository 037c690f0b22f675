/*
 * Visual style of a banner: background color and a full-width flag.
 */
package superapp.banner

data class BannerStyle(
    val backgroundColor: String,
    val isFullWidth: Boolean,
)
