/*
 * Builds the home search panel: a row with a search box, then either an add-favorite prompt or a
 * favorites row, an animated list of search results, an optional entrance picker, and a submit
 * button. SearchComposable keeps two pieces of local state. isExpanded follows searchBoxState but
 * turns true only 280 ms after expansion. isSearchBoxFocused is rebuilt from its keys and can also
 * be set by an effect. Which favorites element shows and what SearchResultList receives both come
 * from these two values. All user actions go up through callbacks, and the caller owns the search
 * text, the results and the favorites.
 */
package app.home.preview

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.horizontalShadow
import app.compose.topStatusBarPadding
import app.entrance.EntranceBottomSheet
import app.entrance.EntranceBottomSheetItem
import app.feature.FeatureFlags
import app.home.mylocation.OriginSubmissionButton
import app.passenger.ui2.ToolbarBackButton
import app.resources6.StringIds
import app.resources7.StringResources
import app.state.Loading
import app.state.Resource
import app.update.Stabler
import app.state.Success
import app.state.stable
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.lightGray
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import kotlinx.coroutines.delay
import nearby.repository.NearbyEntrance
import nearby.viewmodel.SearchFieldType
import search.model.SearchResultItem
import taxi.tap30.Favorite
import unnamed.Shimmer
import app.ui.toPx

/**
 * Wraps Shimmer with the theme background and lightGray colors, converting 40 dp to pixels before
 * passing it. The shape defaults to the theme's small shapes.
 */
@Composable
fun SearchResultShimmerLoading(
    width: Dp,
    height: Dp,
    shape: Shape = MaterialTheme.shapes.small
) =
    Shimmer(
        width,
        height,
        40.dp.toPx(),
        shape,
        MaterialTheme.colors.background,
        MaterialTheme.colors.lightGray
    )

/**
 * With Collapsed, Loading favorites and no entrances, isSearchBoxFocused starts false because
 * favorites is not Success. So neither favorites element shows, the result list has 0 dp height,
 * and the entrance sheet is skipped.
 */
@Preview("Home:Favorite & Search Box")
@Composable
fun SelectOriginBoxPreview() {
    PassengerPreview {
        SearchComposable(
            modifier = Modifier,
            startContent = {

            },
            searchText = "search text",
            searchResultState = Loading,
            searchBoxState = ExpansionState.Collapsed,
            onBackIconClicked = {

            },
            onSearchBoxClicked = {

            },
            onVoiceSearchClicked = {

            },
            onSelectOriginSubmitted = {

            },
            favorites = Loading,
            onAddFavoriteClicked = {

            },
            onFavoriteClicked = {

            },
            onSearchValueChanged = {

            },
            onSearchItemClicked = {

            },
            submitLocationButtonText = "submit",
            selectedLocationText = "selected text",
            editable = false,
            autoFocus = false,
            searchTextState = SearchFieldType.Dropoff,
            entranceList = emptyList(),
            selectedEntranceIndex = remember {
                // Kept in remember so the preview reuses the same MutableState across
                // recompositions instead of resetting it to 0.
                mutableStateOf<Int?>(0)
            },
            onEntranceSelectedListener = {

            }
        )

    }
}
/**
 * Holds no search data of its own: searchText is shown as given, and edits only reach the caller
 * through onSearchValueChanged. selectedEntranceIndex is handed to EntranceBottomSheet unchanged,
 * and when its value is null the sheet is hidden.
 */
@Composable
fun SearchComposable(
    modifier: Modifier = Modifier,
    searchText: String,
    startContent: @Composable () -> Unit,
    searchResultState: Resource<List<SearchResultItem>>,
    favorites: Resource<List<Favorite>>,
    favoritesVisible: Boolean = false,
    autoFocus: Boolean = false,
    editable: Boolean = false,
    searchBoxState: ExpansionState,
    onSelectOriginSubmitted: () -> Unit,
    onSearchValueChanged: (String) -> Unit,
    onSearchItemClicked: (SearchResultItem) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    selectedLocationText: String,
    onBackIconClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    onFavoriteClicked: (Favorite) -> Unit,
    onAddFavoriteClicked: () -> Unit,
    searchTextState: SearchFieldType,
    selectedEntranceIndex: MutableState<Int?>,
    entranceList: List<NearbyEntrance>,
    onEntranceSelectedListener :(Int)->Unit,
    submitLocationButtonText: String
) {
    // Remembered so SearchBox gets the same interaction source on every recomposition.
    var searchBoxInteractionSource = remember {
        MutableInteractionSource()
    }
    // Lags behind searchBoxState. It becomes true 280 ms after Expanded and false at once on
    // Collapsed. It gates both the result list content and one of the favorites-row conditions.
    var isExpanded by
        remember {
            mutableStateOf(false)
        }


    // When searchBoxState, favorites or favoritesVisible changes, this state is re-created from
    // the formula and drops any value the effect below set. For example, Expanded with Success
    // favorites gives true. Collapsed with favoritesVisible false gives false, even with Success
    // favorites.
    var isSearchBoxFocused by
        remember(
            searchBoxState,
            favorites,
            favoritesVisible
        ) { mutableStateOf((searchBoxState == ExpansionState.Expanded || favoritesVisible) && favorites is Success) }

    // Keyed on searchBoxState, so a new state cancels a pending delay. If the box goes Expanded
    // and back to Collapsed within 280 ms, the first coroutine is cancelled before setting true,
    // and the new one sets false.
    LaunchedEffect(searchBoxState) {
        isExpanded = if (searchBoxState == ExpansionState.Expanded) {
            delay(280L)
            true
        } else {
            false
        }
    }

    // Runs after composition, so it overrides the false value the remember above gives in the
    // Collapsed case. With autoFocus on and a non-empty Success list, focus turns true, which
    // enables the third favorites-row condition below.
    LaunchedEffect(favorites, searchBoxState) {
        if (favorites is Success && favorites.data.isNotEmpty() && autoFocus && !favoritesVisible) {
            isSearchBoxFocused = true
        }
    }


    val isFavoriteVisible =
        !favoritesVisible && (!isSearchBoxFocused || !isExpanded)
                && searchBoxState == ExpansionState.Collapsed && autoFocus && isSearchBoxFocused
    // Children stack top to bottom in the order written, and the submit button stays last whatever
    // else is shown.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Collapsed uses no start padding and a 16 dp top. Expanded adds 8 dp at the start and
        // places the row at topStatusBarPadding() plus 8 dp.
        Row(
            modifier = Modifier
                .padding(
                    start = if (searchBoxState == ExpansionState.Collapsed) 0.dp else 8.dp,
                    top =
                    if (searchBoxState == ExpansionState.Collapsed) 16.dp else topStatusBarPadding() + 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button exists only while expanded. The SearchBox start padding below
            // shrinks from 16 dp to 4 dp to sit beside it.
            if (searchBoxState == ExpansionState.Expanded)
                ToolbarBackButton(
                    contentDescription = stringResource(id = StringResources.navigate_back_content_description),
                    withSpacing = false,
                    onClick = { onBackIconClicked() }
                )
            SearchBox(
                modifier = Modifier.padding(
                    start = if (searchBoxState == ExpansionState.Collapsed) 16.dp else 4.dp,
                    end = 16.dp
                ),
                onSearchBoxClicked = { onSearchBoxClicked() },
                onValueChange = { onSearchValueChanged(it) },
                onVoiceSearchClicked = { onVoiceSearchClicked() },
                selectedLocationTitle = selectedLocationText,
                startContent = startContent,
                searchBoxState = searchBoxState,
                value = searchText,
                interactionSource = searchBoxInteractionSource,
                searchTextState = searchTextState
            )
        }


        Space(24.dp)

        // The add-favorite prompt needs all of these: the box is collapsed, focus is true, and
        // favorites carries a list that is empty.
        if (favorites.data != null && isSearchBoxFocused && searchBoxState == ExpansionState.Collapsed) {

            if (favorites.data!!.isEmpty()) {
                LongAddFavoriteItem(
                    title = stringResource(id = StringIds.add_favorite_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp, bottom = if (searchBoxState == ExpansionState.Collapsed)16.dp else 24.dp
                        ),
                    onAddFavoriteClicked = onAddFavoriteClicked
                )
            }
        }


        // The favorites row needs a non-empty list plus any one of three cases. For example, going
        // Expanded with a non-empty Success list sets focus to true at once, but the row appears
        // only when isExpanded turns true 280 ms later.
        if (favorites.data.orEmpty().isNotEmpty() && (
                    (favoritesVisible)
                            || (isSearchBoxFocused && isExpanded)
                            || (searchBoxState == ExpansionState.Collapsed && autoFocus && isSearchBoxFocused)
                    )
        ) {
            // The favorites list is wrapped with stable() before it is passed, matching the
            // Stabler type used for the result list.
            FavoriteRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalShadow(
                        width = 45f, color = Color.White
                    )
                    .padding(
                        start = 16.dp,
                        end = 16.dp, bottom = if (searchBoxState == ExpansionState.Collapsed)16.dp else 24.dp
                    ),
                favoriteList = favorites.data.orEmpty().stable(),
                onFavoriteClicked = { onFavoriteClicked(it) },
                onAddFavoriteClicked = { onAddFavoriteClicked() }
            )
        }




        // Until isExpanded turns true, showShimmer is true and expanded is false, so the list
        // draws nothing. Once expanded, shimmers show while the result is Loading. The list has
        // 0 dp height when collapsed and fills the height when Expanded, and animateContentSize
        // eases that change over 300 ms.
        SearchResultList(showShimmer = if (isExpanded) searchResultState is Loading else true,
            onItemClicked = onSearchItemClicked,
            expanded = isExpanded,
            state =  (if (isExpanded) searchResultState.data.orEmpty() else emptyList<SearchResultItem>()).stable(),
            modifier = Modifier.animateContentSize(
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
            ).then(
                if (searchBoxState == ExpansionState.Expanded) Modifier.fillMaxHeight() else Modifier.height(0.dp)
            )
        )


    // All three checks must pass. Reading selectedEntranceIndex.value here also makes this scope
    // recompose when that value changes, including when it becomes null and the sheet disappears.
    if (FeatureFlags.entrance.enabled && entranceList.isNotEmpty() && selectedEntranceIndex.value != null) {


        // Pairs each entrance's position in entranceList with its title. The list is rebuilt only
        // when a different entranceList is passed.
        val items = remember (entranceList){
            entranceList.mapIndexed { index, it ->
                EntranceBottomSheetItem(index, it.title)
            }
        }

        EntranceBottomSheet(
            Modifier
                .padding(start = 16.dp, end = 16.dp),
            selectedEntranceIndex = selectedEntranceIndex,
            items = items,
            onItemSelectedListener = { onEntranceSelectedListener(it) },
        )
        Space(16.dp)
    }


        // Shown in every state, below the result list and the optional entrance sheet.
        OriginSubmissionButton(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            onClicked = { onSelectOriginSubmitted() },
            buttonText = submitLocationButtonText
        )
    }


}

/**
 * Shows one of three outcomes: shimmer placeholders, the result items, or a not-found view. When
 * showShimmer is true but expanded is false, the column draws nothing.
 */
@Composable
fun SearchResultList(
    showShimmer: Boolean = true,
    state: Stabler<List<SearchResultItem>>,
    onItemClicked: (SearchResultItem) -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier
) {
    // Unwraps the list from the Stabler wrapper, so the branches below work on a plain List.
    val searchResults = state.value

    // The caller's modifier comes first, so its 0 dp height while collapsed limits this column
    // even though fillMaxSize follows. verticalScroll lets long result lists scroll within the
    // available height.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showShimmer) {
            if (expanded)
                // Always draws three placeholders, whatever the eventual result count.
                repeat(3) {
                    SearchItemShimmer()
                }
        } else if (searchResults.isNotEmpty()) {
            for (searchResultItem in searchResults) {
                // Keying by id ties each SearchItem's composition to its result rather than its
                // position, so reordered results keep their own state.
                key(searchResultItem.id) {
                    SearchItem(
                        title = searchResultItem.title,
                        subTitle = searchResultItem.subtitle,
                        imageUrl = searchResultItem.iconUrl,
                        distance = searchResultItem.distance,
                        onSearchItemClicked = {
                            onItemClicked(searchResultItem)
                        }
                    )
                }


            }

            // Keeps the last items reachable above the soft keyboard
            Spacer(
                modifier =
                Modifier.height(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.ime,
                        applyStart = false,
                        applyEnd = false,
                        applyBottom = true
                    )
                        .calculateBottomPadding()
                )

            )
        } else {
            // This is reached only when showShimmer is false and there are no items. From
            // SearchComposable, that means the search state was not Loading but gave no data.
            Box(
                modifier = Modifier
                    .fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {

                // align(Center) overrides the Box's TopStart content alignment, so the message
                // sits in the middle of the area the list occupies.
                NotFoundSearchResult(
                    modifier = Modifier.align(Alignment.Center)
                )

            }
        }

    }


}
