/*
 * Places a page inside SearchBottomSheet and passes the modifier, search box state, expansion flag
 * and composable slots through as they are. The page's top content becomes the sheet's page
 * scaffold, and bottomSheetTopContent becomes the sheet's top content.
 */
package app.home2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.preview.ExpansionState
import search.SearchBottomSheet

@Composable
internal fun OriginPage(
    currentSearchBoxState: ExpansionState,
    onSearchBoxStateChanged: (ExpansionState) -> Unit,
    bottomSheetContent: @Composable () -> Unit,
    pageTopContent: @Composable (BoxScope.() -> Unit),
    bottomSheetTopContent: @Composable () -> Unit,
    isExpanded: Boolean,
    modifier: Modifier = Modifier
) {
    SearchBottomSheet(
        modifier = modifier,
        currentSearchBoxState = currentSearchBoxState,
        topContent = bottomSheetTopContent,
        bottomSheetContent = bottomSheetContent,
        pageTopScaffold = pageTopContent,
        isExpanded = isExpanded
    )
}
