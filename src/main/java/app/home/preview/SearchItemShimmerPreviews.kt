/*
 * Holds two column-scoped composable lambdas, one drawing the loading shimmer for a search item
 * and one drawing a filled-in item with fixed sample text, so the placeholder and the real layout
 * can be compared.
 */
package app.home.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content for a search result item and its loading placeholder.
@Suppress("unused")
object SearchItemShimmerPreviews {
    internal val ShimmerContent: @Composable ColumnScope.() -> Unit = {
        SearchItemShimmer()
    }

    /**
     * The click callback does nothing, so this sample item is for display only.
     */
    internal val SampleItemContent: @Composable ColumnScope.() -> Unit = {
        SearchItem(
            modifier = Modifier,
            title = "خ. سعادت آباد",
            subTitle = "سعادت آباد، خ بهزاد، خ باغستان یکم",
            imageUrl = "",
            distance = "۹.۵ کیلومتر",
            onSearchItemClicked = {}
        )
    }
}
