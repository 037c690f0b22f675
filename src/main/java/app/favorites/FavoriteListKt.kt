/*
 * Renders a favorites screen with Jetpack Compose: a toolbar, the list of saved favorites, and a
 * button for adding a new one. FavoriteListScreenCompose stacks these in a column and passes its
 * callbacks down unchanged. FavoriteList turns the view state's location data into sorted regular
 * items and shows either an empty layout or a lazy list. For the Delivery service type, tapping a
 * row toggles one shared selected id instead of calling the click callback. The preview draws the
 * screen with an empty successful state.
 */
package app.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.animation.ScreenToolbar
import app.compose.safeClickable
import app.favorite2.FavoriteItem
import app.favorite2.sortFavorites
import app.favorite2.toUserFavorite
import app.favorite3.FavoriteViewModel.FavoriteViewState
import app.resources6.R
import app.state.Success
import app.ui.space.Space
import app.ui.theme.contentPaddings
import app.ui.theme.disabledSubtitle
import app.ui.theme.mediumTitle
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * The add and back callbacks default to no-ops; the item callbacks and the service type must
 * always be supplied.
 */
@Composable
fun FavoriteListScreenCompose(
    favoriteState: FavoriteViewState,
    onItemClicked: (FavoriteItem.RegularFavoriteItem) -> Unit,
    onItemRemove: (FavoriteItem.RegularFavoriteItem) -> Unit,
    onItemEdit: (FavoriteItem.RegularFavoriteItem) -> Unit,
    onAddFavoriteClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    appServiceType: AppServiceType,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenToolbar(
            title = stringResource(R.string.favorites_list_title),
            onBackPressed = onBackClick
        )

        // FavoriteList is a ColumnScope extension so its LazyColumn can take weight(1f), filling
        // the height left over and keeping the add button below the list.
        FavoriteList(
            favoriteState,
            onItemClick = onItemClicked,
            onItemRemove = onItemRemove,
            onItemEdit = onItemEdit,
            appServiceType = appServiceType
        )
        Space(16.dp)
        AddFavoriteButton(onAddFavoriteClick)
    }
}

/**
 * Because the preview's data is an empty list, it shows EmptyFavoriteLayout rather than any rows.
 */
@Preview(showBackground = true, backgroundColor = 0xFF525252)
@Composable
fun FavoriteListScreenPreview() {
    val viewState = remember {
        FavoriteViewState(favoriteLocations = Success(data = listOf()))
    }
    FavoriteListScreenCompose(
        appServiceType = AppServiceType.Cab,
        favoriteState = viewState, onItemClicked = {

        }, onItemRemove = {

        }, onItemEdit = {

        }, onAddFavoriteClick = {

        }, onBackClick = {

        })


}

@Composable
private fun ColumnScope.FavoriteList(
    favoriteViewState: FavoriteViewState,
    onItemClick: (FavoriteItem.RegularFavoriteItem) -> Unit,
    onItemRemove: (FavoriteItem.RegularFavoriteItem) -> Unit,
    onItemEdit: (FavoriteItem.RegularFavoriteItem) -> Unit,
    appServiceType: AppServiceType
) {
    // Sorting and mapping rerun only when favoriteLocations changes; null data becomes an empty
    // list, which leads to the empty layout.
    val favorites = remember(favoriteViewState.favoriteLocations) {
        favoriteViewState.favoriteLocations.data.orEmpty().sortFavorites()
            .map { it.toUserFavorite() as FavoriteItem.RegularFavoriteItem }
    }
    if (favorites.isEmpty()) {
        EmptyFavoriteLayout()
    } else {
        // rememberSaveable keeps the selected id across configuration changes and process
        // recreation; null means nothing is selected, and every row reads this one value, so at
        // most one row is selected.
        val selectedId = rememberSaveable { mutableStateOf<Int?>(null) }
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Returning null for every contentType puts all rows in one content type.
            items(count = favorites.size, contentType = { null }) { index ->
                val item = favorites[index]
                // The spacer comes before each row, the first one included, so the list starts
                // with a 12dp gap.
                Spacer(modifier = Modifier.height(12.dp))
                // Toggles the selection: the item's id, or null when it is already selected
                val selectionIdOf = remember(selectedId) {
                    { favorite: FavoriteItem.RegularFavoriteItem ->
                        if (selectedId.value == null || selectedId.value != favorite.id) {
                            favorite.id
                        } else {
                            null
                        }
                    }
                }
                // In Delivery mode, with nothing selected, a tap on id 5 stores 5. A second tap on
                // id 5 clears it to null, and a tap on id 7 then replaces it with 7. onSelected
                // applies the same toggle to whichever item it receives.
                FavoriteItem(
                    selectedId = selectedId.value, favoriteItem = item, onClick = {
                        if (appServiceType == AppServiceType.Delivery) {
                            selectedId.value = selectionIdOf(item)
                        } else {
                            onItemClick.invoke(item)
                        }
                    }, onRemove = onItemRemove,
                    onEdit = onItemEdit,
                    onSelected = remember(selectedId, selectionIdOf) {
                        {
                            selectedId.value = selectionIdOf(it)
                        }
                    }
                )
            }
        }
    }
}

/**
 * The whole row is one click target; clip comes before safeClickable so the click area follows the
 * theme's medium shape.
 */
@Composable
fun AddFavoriteButton(addFavoriteAction: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .clip(MaterialTheme.shapes.medium)
        .safeClickable(
            onClick = addFavoriteAction
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        // The icon's content description reuses the title string, so both carry the same text.
        Image(
            painter = painterResource(R.drawable.ic_add_with_background),
            contentDescription = stringResource(R.string.favorite_lis_add_text)
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.favorite_lis_add_text),
                style = MaterialTheme.typography.mediumTitle
            )
            Text(
                text = stringResource(R.string.favorite_lis_add_description_text),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.disabledSubtitle
            )
        }

    }
}
