package app.payment3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.tapsiShapes

/**
 * The payment sheet's surface: [content] in a column on the background colour, drawn only while
 * [isOpen].
 */
@Composable
fun PaymentBottomSheet(
    isOpen: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!isOpen) return
    Surface(modifier = modifier.fillMaxWidth(), shape = tapsiShapes.medium, color = MaterialTheme.colors.background) {
        Column(content = content)
    }
}
