package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ToolbarPreviewSingletons {
    internal val lambda1: @Composable () -> Unit = {}

    /**
     * Actions content for the titled bar below; lambda3 holds the same text for the untitled bar.
     */
    internal val lambda2: @Composable () -> Unit = {
        Text("نوشته\u200cی آخر")
    }

    internal val lambda3: @Composable () -> Unit = {
        Text("نوشته\u200cی آخر")
    }

    // A fixed top app bar with a title and one without a title.
    internal val lambda4: @Composable ColumnScope.() -> Unit = {
        Column(Modifier, verticalArrangement = Arrangement.spacedBy(8.dp), content = {
            GalrotixTopAppBar(TopAppBarMode.Fixed, TitleArea.TitleText("عنوان صفحه"), onBackPressed = {}, actions = lambda2);
            GalrotixTopAppBar(TopAppBarMode.Fixed, TitleArea.NoTitle, onBackPressed = {}, actions = lambda3);
        });
    }
}
