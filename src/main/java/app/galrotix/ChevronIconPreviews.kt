package app.galrotix

import androidx.compose.runtime.Composable
import app.ui.icons.getChevronForward
import app.theme.IconsOutlinedSet
import androidx.compose.foundation.layout.ColumnScope

internal object ChevronIconPreviews {
    /**
     * Renders a single GalrotixIconButton with the outlined forward chevron.
     */
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        GalrotixIconButton(IconsOutlinedSet.INSTANCE.getChevronForward())
    }
}
