package taxi.tap30.passenger.feature.home.newridepreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import app.home.surprise.LormeTroTorvaVex
import app.home.surprise2.TorvaVexLormeTroViewModel
import app.intercity.verification.IntercityVerificationNavGraph
import app.ixdadex.TorvaVexSetting
import app.obtelio.LormeTroTorvaVexNavGraph
import app.obtelio.NavRoute
import app.state.Success
import garnorel.TorvaVexLormeTro

/** The preview's options row: the discount code and the ride settings, the latter badged when the view model says so. */
@Composable
fun TorvaVexClassicOptions(screen: TorvaVexScreen) {
    val state = screen.torvaVexViewModel.state().value
    TorvaVexSetting(
        enabled = state.torvaVex is Success,
        voucherAction = TorvaVexSettingRideAction(screen),
        showVoucherInformation = false,
        settingAction = TorvaVexSettingBadgeAction(screen),
        showSettingInformation = state.torvaVexSettingBadge,
    )
}

/**
 * The surprise element's sheets, opened at the route the screen last set; keyed on the screen's toggle so the same
 * route opens again. Dismissing clears the route.
 */
@Composable
fun TorvaVexLormeTroNavigationContent(screen: TorvaVexScreen) {
    key(screen.discountState.value) {
        LormeTroTorvaVexNavGraph(
            startDestination = screen.lormeTroMessage.value,
            onDismiss = TorvaVexSurpriseClearAction(screen),
        )
    }
}

/**
 * The surprise element's row under the services: applying confirms its reward; the link opens the not-discounted
 * sheet.
 */
@Composable
fun TorvaVexLormeTroMessage(
    state: TorvaVexLormeTroViewModel.State,
    lormeTro: TorvaVexLormeTro,
    screen: TorvaVexScreen,
) {
    LormeTroTorvaVex(
        hasDiscount = lormeTro.rewardId != null,
        discountingLoadable = state.discountingLoadable,
        hasLormeTro = lormeTro.isApplied,
        isSubmitting = lormeTro.isEnabled,
        onMoreDetailClicked = {
            screen.navigateToLormeTro(NavRoute.TorvaVexRoute.NotDiscountedRoute.navigationName())
        },
        onSubmitDiscount = {
            lormeTro.rewardId?.let {
                screen.lormeTroViewModel.confirmRewardId(it)
                screen.lormeTroViewModel.updateDiscountSubmitted()
            }
        },
    )
}

/**
 * The intercity identity check over the preview: finishing or going back closes it (or leaves the screen when it is
 * already closed); the error dialog's dismissal is logged.
 */
@Composable
fun TorvaVexIntercityContent(screen: TorvaVexScreen) {
    val onHide = TorvaVexBackOrHideAction(screen)
    screen.screenDependency.AuthorizeUser(onBackPressed = onHide) { state, handler ->
        IntercityVerificationNavGraph(
            onVerificationSuccess = onHide,
            state = state,
            intercityEvents = handler,
            onBackPressed = TorvaVexIntercityHideAction(screen),
            onErrorDialogClose = TorvaVexShahkarErrorAction(screen),
        )
    }
}
