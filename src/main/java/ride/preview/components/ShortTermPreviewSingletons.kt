/*
 * Sample content for ShortTermShowUpPage, passing only a title and image URL. It uses the same
 * lambda shape as the long-term preview.
 */
package ride.preview.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val shortTermShowUpPagePreviewContent: @Composable ColumnScope.() -> Unit = {
    ShortTermShowUpPage(
        title = "دیر شد، سفیر خیلی دلگیر شد!",
        imageUrl = "https://picsum.photos/200/300/?blur=2"
    )
}
