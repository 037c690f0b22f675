/*
 * Composes the ride request origin page from the screen's view models. It reads home and search
 * box state, pushes the drawer lock and the collapsed flag back to the screen, and routes back
 * presses to collapsing the search view. It then fills OriginPage's header, bottom and fab slots.
 * A BNPL blocker is composed after the page and receives the current reminder.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import app.compose.LaunchOnce
import app.compose.state
import app.home.bnpl.BNPLBlocker
import app.home.preview.ExpansionState
import app.home2.OriginPage
import app.qualetor.PreviewState
import app.qualetor.RideSuggestionInfo
import taxi.tap30.core.framework.utils.base.fragment.DrawerState

@Composable
internal fun RequestScreenContent(
    screen: RideRequestScreen,
    view: ComposeView,
    suggestionInfo: RideSuggestionInfo?,
    resetMapLogic: PreviewState?,
) {
    val homeState = screen.homeViewModel.state()
    val searchBoxState = screen.searchBoxViewModel.state()
    screen.nearbyViewModel.state()
    // Any non-null BNPL reminder locks the drawer and a null one unlocks it; this is reapplied on
    // every recomposition.
    val drawerState = if (homeState.value.bnplReminder == null) {
        DrawerState.Unlocked
    } else {
        DrawerState.Locked
    }
    screen.setDrawerState(drawerState)
    val originExpansionState = homeState.value.searchBoxState
    // The effect is keyed on the expansion state, so the screen's collapsed flag is rewritten only
    // when that state changes.
    LaunchedEffect(originExpansionState) {
        screen.getSearchBoxCollapsedState().value = originExpansionState == ExpansionState.Collapsed
    }
    // The button shows only when the page is collapsed and no suggestion is present; for example,
    // Collapsed with a suggestion hides it.
    val isExpandButtonVisible = originExpansionState == ExpansionState.Collapsed && suggestionInfo == null
    // Back presses are intercepted only while the page is expanded; in any other state they fall
    // through to the default handling.
    BackHandler(originExpansionState == ExpansionState.Expanded) {
        screen.collapseSearchView()
    }
    LaunchOnce {
        screen.hideLoadingView()
    }
    RideSuggestionHandler(screen)
    OriginPage(
        currentExpansionState = originExpansionState,
        onExpandClick = { screen.setSearchBoxViewModel(value = true, focusOnSearchBox = true, shouldSyncHeaderState = true) },
        isBottomRotationEnabled = true,
        headers = {
            OriginPageContent(
                nearbyState = searchBoxState,
                screen = screen,
                currentExpansionState = originExpansionState,
                resetMapLogic = resetMapLogic,
            )
        },
        bottomContent = {
            OriginPageBottomContent(
                isExpandButtonVisible = isExpandButtonVisible,
                screen = screen,
            )
        },
        supportFabs = {
            OriginFabsContent(screen)
        },
    )
    BNPLBlocker(
        bnplReminder = homeState.value.bnplReminder,
        onSeenClick = {
            screen.homeViewModel.onBNPLReminderSeen()
        },
        openSheet = {
            screen.bnplAvailableInfoDialog()
        },
    )
}
