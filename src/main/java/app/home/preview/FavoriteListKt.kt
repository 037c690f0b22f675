/*
 * Draws a horizontally scrolling row of favorite-place buttons, with an optional button for adding
 * a new favorite. FavoriteRow unwraps the list and works out an emptiness flag and an AddMode. It
 * passes these, with a scroll state, to FavoriteList. FavoriteList draws either the scrolling row,
 * made of the favorites with a short add button after them, or a full-width long add button. Each
 * favorite button chooses its icon from the favorite's icon id and passes the Favorite itself back
 * to onFavoriteClicked.
 */
package app.home.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources6.DrawableRes
import app.resources6.StringIds
import app.update.Stabler
import app.state.stable
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonMediumTextStyle
import app.ui.theme.regularTitle
import app.ui.theme.tapsiShapes
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon

@Composable
fun FavoriteRow(
    modifier: Modifier = Modifier,
    favoriteList: Stabler<List<Favorite>>,
    onFavoriteClicked: (Favorite) -> Unit,
    showAdd: Boolean = false,
    onAddFavoriteClicked: () -> Unit = {},
) {
    val list = favoriteList.unwrap()
    // The state is keyed on the emptiness boolean, so it is rebuilt only when the list changes
    // between empty and non-empty, not on every list change.
    val isEmpty = remember(list.isEmpty()) { mutableStateOf(list.isEmpty()) }
    // Keyed on showAdd and list.size, so adding or removing a favorite recomputes the mode. For
    // example, showAdd true with 3 favorites gives Short, showAdd true with 0 favorites gives
    // Long, and showAdd false gives NoAdd whatever the list holds.
    val addMode = remember(showAdd, list.size) {
        val mode = when {
            !showAdd -> AddMode.NoAdd
            list.isNotEmpty() -> AddMode.Short
            list.isEmpty() -> AddMode.Long
            else -> AddMode.NoAdd
        }
        mutableStateOf(mode)
    }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // The scroll state is remembered here rather than inside FavoriteList, so the scroll
        // position is kept when FavoriteList recomposes with new arguments.
        val scrollState = rememberScrollState()
        FavoriteList(
            isEmpty = isEmpty.value,
            favoriteList = favoriteList,
            onFavoriteClicked = onFavoriteClicked,
            addMode = addMode,
            onAddFavoriteClicked = onAddFavoriteClicked,
            scrollState = scrollState,
        )
    }
}

@Composable
private fun FavoriteList(
    modifier: Modifier = Modifier,
    isEmpty: Boolean,
    favoriteList: Stabler<List<Favorite>>,
    onFavoriteClicked: (Favorite) -> Unit,
    addMode: MutableState<AddMode>,
    onAddFavoriteClicked: () -> Unit,
    scrollState: ScrollState,
) {

    // An empty list skips the whole Row, so the Short add button can only appear next to at least
    // one favorite.
    if (!isEmpty) {
        Row(
            modifier = modifier
                .height(52.dp)
                .horizontalScroll(scrollState),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            // key(favorite.id) ties each button's composition to its favorite's id rather than its
            // position, so removing or reordering favorites does not move state between buttons.
            favoriteList.unwrap().forEach { favorite ->
                key(favorite.id) {
                    FavoriteItem(
                        favoriteState = favorite.stable(),
                        onFavoriteClicked = onFavoriteClicked
                    )
                    // The spacer follows every favorite, including the last, which leaves the same
                    // 8dp gap before the short add button.
                    Space(8.dp)
                }
            }
            if (addMode.value == AddMode.Short) {
                // A fixed key keeps the add button's composition separate from the per-id keys of
                // the favorites before it.
                key(-1) {
                    ShortAddFavoriteItem(
                        title = stringResource(id = StringIds.addFavoriteShortTitle),
                        onAddFavoriteClicked = onAddFavoriteClicked,
                    )
                }
            }
        }
    }


    // This sits outside the non-empty check because Long is only chosen for an empty list. The
    // full-width button therefore takes the row's place rather than sitting beside it.
    if (addMode.value == AddMode.Long) {
        LongAddFavoriteItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = StringIds.add_favorite_title),
            onAddFavoriteClicked = onAddFavoriteClicked,
        )
    }

}

@Composable
private fun FavoriteItem(
    favoriteState: Stabler<Favorite>,
    onFavoriteClicked: (Favorite) -> Unit,
) {
    // The click lambda captures this value, so a click reports the favorite as it was at the last
    // composition.
    val favorite = favoriteState.value
    OutlinedButton(
        onClick = { onFavoriteClicked(favorite) },
        modifier = Modifier.height(52.dp),
        shape = tapsiShapes.medium
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the HOME and WORK icon ids get their own drawables; any other id, including
            // unknown ones, falls back to the general icon.
            val iconRes = when (favorite.iconId) {
                SmartLocationIcon.HOME.id -> DrawableRes.ic_home_fav
                SmartLocationIcon.WORK.id -> DrawableRes.ic_work_fav
                else -> DrawableRes.ic_general_fav
            }
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
            )
            Space(10.dp)
            Text(
                text = favorite.title,
                style = MaterialTheme.typography.regularTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

        }
    }

}


@Composable
fun ShortAddFavoriteItem(
    modifier: Modifier = Modifier,
    title: String,
    onAddFavoriteClicked: () -> Unit,
) {
    // The caller's modifier is extended with the fixed 52dp height, matching the favorite buttons
    // so the row lines up.
    OutlinedButton(
        onClick = { onAddFavoriteClicked() },
        modifier = modifier.height(52.dp),
        shape = tapsiShapes.medium
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            Image(
                painter = painterResource(id = DrawableRes.ic_plus_fat),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
            )
            Space(10.dp)
            Text(
                text = title,
                style = MaterialTheme.typography.buttonMediumTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // With SpaceBetween, this trailing 24dp spacer is the last child and keeps the text
            // away from the button's end edge.
            Space(24.dp)

        }
    }
}

@Composable
fun LongAddFavoriteItem(
    modifier: Modifier = Modifier,
    title: String,
    onAddFavoriteClicked: () -> Unit,
) {
    OutlinedButton(
        onClick = { onAddFavoriteClicked() },
        modifier = modifier.height(52.dp),
        shape = tapsiShapes.medium
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = DrawableRes.ic_plus_fat),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
            )
            Text(
                text = title,
                style = MaterialTheme.typography.buttonMediumTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The trailing 32dp spacer balances the icon on the other side, so SpaceBetween places
            // the title roughly in the middle of the full-width button.
            Space(32.dp)

        }
    }

}

@Composable
fun RowPreview() {
    PassengerPreview {
        // showAdd keeps its default of false and the list is empty, so addMode is NoAdd and
        // isEmpty is true. Neither the row nor the long add button is drawn, and this preview
        // shows an empty Box.
        FavoriteRow(
            favoriteList = emptyList<Favorite>().stable(),
            onFavoriteClicked = {},
        )
    }
}
