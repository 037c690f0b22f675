/*
 * Sample arguments for LongTermShowUpPage, kept as a ColumnScope lambda so PassengerPreview can
 * host it. The image comes from a remote sample source.
 */
package ride.preview.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val longTermShowUpPagePreviewContent: @Composable ColumnScope.() -> Unit = {
    LongTermShowUpPage(
        title = "همیشه سروقت",
        description = "شما در بیشتر سفرهای این ماه، به\u200cموقع سوار شدین، ممنونیم.",
        imageUrl = "https://picsum.photos/200/300/?blur=2"
    )
}
