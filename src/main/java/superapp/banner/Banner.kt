/*
 * Immutable banner description: image, style and title, with optional button, text and link.
 */
package superapp.banner

data class Banner(
    val bannerImage: String,
    val bannerButton: BannerButton? = null,
    val clickable: Boolean,
    val id: String,
    val link: String? = null,
    val bannerStyle: BannerStyle,
    val bannerText: BannerText? = null,
    val bannerTitle: BannerTitle,
)
