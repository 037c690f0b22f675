package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ToolbarPreviewSingletons {
    internal val emptyContent: @Composable () -> Unit = {}

    /**
     * Actions content for the titled bar below; untitledBarActions holds the same text for the
     * untitled bar.
     */
    internal val titledBarActions: @Composable () -> Unit = {
        Text("نوشته\u200cی آخر")
    }

    internal val untitledBarActions: @Composable () -> Unit = {
        Text("نوشته\u200cی آخر")
    }

    // A fixed top app bar with a title and one without a title.
    internal val topAppBarPreview: @Composable ColumnScope.() -> Unit = {
        Column(Modifier, verticalArrangement = Arrangement.spacedBy(8.dp), content = {
            GalrotixTopAppBar(TopAppBarMode.Fixed, TitleArea.TitleText("عنوان صفحه"), onBackPressed = {}, actions = titledBarActions);
            GalrotixTopAppBar(TopAppBarMode.Fixed, TitleArea.NoTitle, onBackPressed = {}, actions = untitledBarActions);
        });
    }
}
