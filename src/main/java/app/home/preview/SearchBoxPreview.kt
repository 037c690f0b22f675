/*
 * Previews the search box with a city chip as its leading content.
 */
package app.home.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources7.StringResources
import nearby.viewmodel.SearchFieldType

/**
 * Has no receiver, so it fits SearchBox's startContent slot and can also be shown alone.
 */
internal val CityChipRowPreview = @Composable {
    CityChips(
        city = "tehran",
        showIcon = true,
        onChipsClick = {}
    )
}
/**
 * The same hint string fills both the selected title and the field value, with the placeholder
 * text state and the box expanded.
 */
internal val SearchBoxNormalPreview: @Composable ColumnScope.() -> Unit = {
    SearchBox(
        modifier = Modifier.background(MaterialTheme.colors.onPrimary),
        selectedLocationTitle = stringResource(StringResources.search_origin_hint_text),
        startContent = CityChipRowPreview,
        value = stringResource(StringResources.search_origin_hint_text),
        searchTextState = SearchFieldType.PLACE_HOLDER,
        onSearchBoxClicked = {},
        onVoiceSearchClicked = {},
        onValueChange = {},
        searchBoxState = ExpansionState.Expanded
    )
}
