/*
 * Button drawn on a banner: its label and two color strings.
 */
package superapp.banner

data class BannerButton(
    val backgroundColor: String,
    val title: String,
    val titleColor: String,
)
