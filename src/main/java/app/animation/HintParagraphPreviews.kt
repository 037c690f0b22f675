/*
 * Supplies column content that renders one HintParagraphItem with a sample icon URL and sample
 * text.
 */
package app.animation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object HintParagraphPreviews {
    /**
     * Ignores both strings, so the item's icon slot stays blank and nothing is fetched.
     */
    internal val noOpIconLoader: @Composable (String, String) -> Unit = { _: String, _: String -> }
	internal val hintParagraphItemPreview: @Composable ColumnScope.() -> Unit = {
        HintParagraphItem(
            Modifier,
            iconUrl = "https://picsum.photos/200/300/?blur=2",
            iconLoader = noOpIconLoader,
            text = "دریافت سقف اعتبار بیشتر در دوره‌های بعد، در صورت خوش حسابی!"
        )
	}
}
