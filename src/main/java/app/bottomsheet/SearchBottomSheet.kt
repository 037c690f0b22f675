package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.preview.ExpansionState

/**
 * The destination page's search sheet: [mainLayout] (the search) under [topLayout] (the page's top row), with
 * [searchCityPage] over both. Expanded, the sheet covers the page behind it with the background colour.
 */
@Composable
fun SearchBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ExpansionState,
    searchCityPage: @Composable () -> Unit,
    mainLayout: @Composable () -> Unit,
    topLayout: @Composable () -> Unit,
) {
    Box(
        modifier = if (sheetState == ExpansionState.Expanded) {
            modifier.background(MaterialTheme.colors.background)
        } else {
            modifier
        }
    ) {
        mainLayout()
        topLayout()
        searchCityPage()
    }
}
