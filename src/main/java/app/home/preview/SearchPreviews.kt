/*
 * Builds preview content that stacks two SearchComposable instances in one column, the first
 * collapsed and the second expanded, each fed static sample data and no-op callbacks. The
 * start-content lambdas declared on this object are passed in as slots. All other inputs come from
 * literal values or from remember calls inside the lambda, so the two instances share no state
 * with each other or with outside code.
 */
package app.home.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nearby.viewmodel.SearchFieldType
import app.state.IdleState
import app.state.Success
import app.ui.space.Space

// Preview content for the search composable in its collapsed and expanded states.
@Suppress("unused")
object SearchPreviews {
    /**
     * Passed as the start content of the collapsed SearchComposable below. It has the same content
     * as expandedStartContent.
     */
    internal val collapsedStartContent: @Composable () -> Unit = {
        CityChips("", false, {})
    }

    /**
     * Passed as the start content of the expanded SearchComposable below.
     */
    internal val expandedStartContent: @Composable () -> Unit = {
        CityChips("", false, {})
    }

    /**
     * Declared as a ColumnScope extension so it can be placed inside a caller's Column, yet it
     * still wraps both searches in its own Column with top arrangement and start alignment.
     */
    internal val collapsedAndExpandedSearch: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // favorites starts as IdleState and the search results as a Success holding an empty
            // list, so there are no items to list. Each call remembers its own
            // selectedEntranceIndex holder, so a selection change in one search would not reach
            // the other.
            SearchComposable(
                searchText = "",
                startContent = collapsedStartContent,
                favorites = IdleState,
                searchResultState = Success(emptyList()),
                autoFocus = false,
                searchBoxState = ExpansionState.Collapsed,
                onBackIconClicked = {},
                onSearchValueChanged = {},
                onSearchItemClicked = {},
                onSearchBoxClicked = {},
                selectedLocationText = "",
                onVoiceSearchClicked = {},
                onSelectOriginSubmitted = {},
                onFavoriteClicked = {},
                onAddFavoriteClicked = {},
                searchTextState = SearchFieldType.PLACE_HOLDER,
                selectedEntranceIndex = remember { mutableStateOf<Int?>(0) },
                entranceList = remember { emptyList() },
                onEntranceSelectedListener = {},
                submitLocationButtonText = "Select Origin"
            )
            // Leaves a 10 dp gap between the collapsed and expanded variants so their bounds do
            // not touch in the preview.
            Space(10.dp)

            // Differs from the call above only in autoFocus, searchBoxState and startContent, so any visual
            // difference comes from those.
            SearchComposable(
                searchText = "",
                startContent = expandedStartContent,
                favorites = IdleState,
                searchResultState = Success(emptyList()),
                autoFocus = true,
                searchBoxState = ExpansionState.Expanded,
                onBackIconClicked = {},
                onSearchValueChanged = {},
                onSearchItemClicked = {},
                onSearchBoxClicked = {},
                selectedLocationText = "",
                onVoiceSearchClicked = {},
                onSelectOriginSubmitted = {},
                onFavoriteClicked = {},
                onAddFavoriteClicked = {},
                searchTextState = SearchFieldType.PLACE_HOLDER,
                selectedEntranceIndex = remember { mutableStateOf<Int?>(0) },
                entranceList = remember { emptyList() },
                onEntranceSelectedListener = {},
                submitLocationButtonText = "Select Origin"
            )
        }
    }
}
