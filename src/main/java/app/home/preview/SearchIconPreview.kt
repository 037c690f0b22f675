/*
 * Provides a leading search icon with fixed spacing and a preview of the city search page in a
 * successful state with no results.
 */
package app.home.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.search.SearchCityViewModel
import app.state.Success
import app.ui.space.Space
import androidx.compose.ui.unit.dp

/**
 * Puts 14dp of space before the icon and 8dp after it.
 */
internal val SearchIconPreview = @Composable {
    Space(space = 14.dp)
    Image(
        painter = painterResource(DrawableResources.ic_search_new),
        contentDescription = stringResource(StringResources.search_origin_hint_text)
    )
    Space(space = 8.dp)
}
/**
 * The state wraps Success with an empty list, so the page renders a loaded search that has no
 * cities.
 */
internal val SearchCityPagePreview: @Composable ColumnScope.() -> Unit = {
    SearchCityPage(
        searchCityViewModelState = SearchCityViewModel.State(
            Success(emptyList())
        ),
        onSearchCityItemClicked = {},
        searchQueryUpdated = {}
    )
}
