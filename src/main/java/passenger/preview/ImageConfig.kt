/*
 * Holds a primary and an optional secondary artwork image, given either as URL strings or as
 * drawable resource ids.
 */
package passenger.preview

import androidx.annotation.DrawableRes

/**
 * The factories pair a string with a string or an Int with an Int, and a null secondary turns off
 * alternation.
 */
data class ImageConfig private constructor(
    val primaryImage: Any,
    val secondaryImage: Any?,
) {
    companion object {
        fun ofUrl(primaryImage: String, secondaryImageUrl: String?) =
            ImageConfig(primaryImage = primaryImage, secondaryImage = secondaryImageUrl)

        fun ofResource(@DrawableRes primaryImageRes: Int, @DrawableRes secondaryImageRes: Int?) =
            ImageConfig(
                primaryImage = primaryImageRes,
                secondaryImage = secondaryImageRes,
            )
    }
}
