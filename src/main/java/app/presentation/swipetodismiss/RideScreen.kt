/*
 * Lays out the in-ride screen as a bottom-sheet scaffold, with a navigation menu over a scrim in
 * the main area and a scrolling sheet whose rows are built from the view-model state's itemsList.
 * InRideScreenContent owns the sheet state and a remembered ride-status height. The sheet content
 * measures the ride status once and reports that height upward. It then gets back an animated
 * height that follows the sheet's swipe progress. The same progress drives the sheet's top gap
 * through computeSheetPadding, and clicks are forwarded to the lambdas passed in.
 */
package app.presentation.swipetodismiss

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeProgress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import app.compose.conditional
import app.compose.toPx
import app.drawer.rememberTouchableBottomSheetScaffoldState
import app.drawer.rememberTouchableBottomSheetState
import app.gallery.GalrotixDriverInfoRow
import app.galrotix.Grabber
import app.home2.OriginTopNavigationMenu
import app.nav.config.Route
import app.nav.config.RouteConfig
import app.payment5.GalrotixPaymentRow
import app.theme.AppTheme
import app.ui.components.GalrotixHeadingRow
import app.ui.components2.GalrotixSelectorRow
import passenger.preview.ButtonColors
import passenger.preview.GalrotixRideStatus
import ride.bottomsheet.RideBottomSheetViewModel
import ride.bottomsheet.RideUiSpecs
import theme.InRideBottomSheetScaffold
import ui.dividers.GalrotixDivider

/**
 * Top gap of the sheet when it is settled collapsed; computeSheetPadding scales it down to zero as
 * the sheet heads to expanded.
 */
private val SheetPadding = 16.dp

/**
 * Builds the scaffold and derives both the ride-status height and the scrim alpha from one sheet
 * state, which starts collapsed; the only state of its own is the measured status height.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InRideScreenContent(
    state: RideBottomSheetViewModel.State,
    onMenuButtonClicked: () -> Unit,
    onBackIconClicked: () -> Unit,
    onAddWaitingTimeClicked: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onQuateVikClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
    onPaymentClicked: () -> Unit,
    onRouteClicked: (RouteConfig) -> Unit,
    onDriverChatClicked: () -> Unit,
    onDriverCallClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Height of the ride status in dp, kept as a raw Float; -1 means not yet measured, which makes
    // the sheet content measure the status and report through onRideStatusHeightSet.
    val rideStatusHeight = remember { mutableStateOf(-1f) }
    val bottomSheetPeekHeight = state.bottomSheetPeekHeight

    val bottomSheetState = rememberTouchableBottomSheetState(
        initialValue = BottomSheetValue.Collapsed,
    )
    // The same sheet state is handed to the scaffold state and read below for progress and offset,
    // so both follow one sheet.
    val bottomSheetScaffoldState = rememberTouchableBottomSheetScaffoldState(
        touchableBottomSheetState = bottomSheetState,
    )

    // The ride status shrinks while the sheet moves towards expanded and grows back towards collapsed.
    val abc = rideStatusHeight.value.dp
    // Worked example with a measured height of 120 dp: settled collapsed (to Collapsed, fraction
    // 1) gives 120 dp, settled expanded gives 0 dp, and halfway towards expanded gives 60 dp.
    val ceva = if (bottomSheetState.progress.to == BottomSheetValue.Expanded) {
        abc - (bottomSheetState.progress.fraction * abc)
    } else {
        abc * bottomSheetState.progress.fraction
    }

    // Animates towards that target; after the first measurement the value moves from -1 dp up to
    // the measured height, and once it reaches zero the status stops reporting its size and takes
    // a fixed height instead.
    val animatedStatusHeight = animateDpAsState(targetValue = ceva)

    // The scrim is 0.3 alpha while the sheet offset is at or below the peek height converted to
    // pixels, otherwise 0, and the change fades rather than jumps.
    val scrimAlpha = animateFloatAsState(
        targetValue = if (bottomSheetState.offset.value <= bottomSheetPeekHeight.dp.toPx()) 0.3F else 0F
    )


    // The sheet content gets the progress for its padding, the animated status height, and a
    // setter that writes rideStatusHeight, which closes the measure-then-animate loop.
    InRideBottomSheetScaffold(
        peekHeight = bottomSheetPeekHeight.dp,
        sheetContent = {
            InRideBottomSheetContent(
                state = state,
                bottomSheetProgress = bottomSheetState.progress,
                onAddWaitingTimeClicked = onAddWaitingTimeClicked,
                onCancelRideClicked = onCancelRideClicked,
                onQuateVikClicked = onQuateVikClicked,
                onTipClicked = onTipClicked,
                onVoucherClicked = onVoucherClicked,
                onPaymentClicked = onPaymentClicked,
                onRouteClicked = onRouteClicked,
                onDriverChatClicked = onDriverChatClicked,
                onDriverCallClicked = onDriverCallClicked,
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
                statusHeight = animatedStatusHeight.value,
                onRideStatusHeightSet = {
                    rideStatusHeight.value = it
                },
            )
        },
        modifier = modifier,
        drawerScreenState = bottomSheetScaffoldState,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.content.primary.copy(alpha = scrimAlpha.value)),
                contentAlignment = Alignment.TopStart
            ) {
                // The nested box keeps the navigation menu below the status bar while the scrim
                // box behind it fills the whole screen.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    OriginTopNavigationMenu(
                        onBackIconClicked = onBackIconClicked,
                        onMenuButtonClicked = onMenuButtonClicked,
                        color = AppTheme.colors.content.primary
                    )
                }
            }
        }
    )
}

/**
 * Renders the sheet body as a grabber layered over a scrolling column whose children follow
 * state.itemsList order, one composable per spec.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InRideBottomSheetContent(
    state: RideBottomSheetViewModel.State,
    bottomSheetProgress: SwipeProgress<BottomSheetValue>,
    onAddWaitingTimeClicked: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onQuateVikClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
    onPaymentClicked: () -> Unit,
    onRouteClicked: (RouteConfig) -> Unit,
    onDriverChatClicked: () -> Unit,
    onDriverCallClicked: () -> Unit,
    modifier: Modifier = Modifier,
    statusHeight: Dp,
    onRideStatusHeightSet: (Float) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 10 draws the grabber above the column, which shares the box's top edge.
        Grabber(
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .fillMaxWidth()
                .zIndex(10F)
        )
        // Modifiers after verticalScroll apply to the scrolled content, and padding comes before
        // background, so the top gap stays uncoloured and scrolls away with the rows; when the
        // sheet is settled collapsed the gap is 16 dp.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    top = computeSheetPadding(bottomSheetProgress)
                )
                .background(
                    color = AppTheme.colors.surface.primary,
                    shape = AppTheme.shapes.topRound16,
                )
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Items are drawn in list order, and a spec that appears twice draws its row twice.
            state.itemsList.forEach {
                when (it) {
                    RideUiSpecs.EmptySpec -> {}

                    RideUiSpecs.DividerSpec -> {
                        GalrotixDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    vertical = AppTheme.paddings.padding8,
                                )
                        )
                    }

                    RideUiSpecs.DriverInfoSpec -> {
                        // The driver, payment and ride-status rows appear only when their state
                        // field is non-null; otherwise the spec draws nothing.
                        state.driverInfoUiModel?.let {
                            GalrotixDriverInfoRow(
                                driverName = it.driverName,
                                driverPictureUrl = it.driverPictureUrl,
                                type = it.type,
                                status = it.status,
                                onCallPressed = onDriverCallClicked,
                                onChatPressed = onDriverChatClicked,
                            )
                        }
                    }

                    RideUiSpecs.PaymentSpec -> {
                        state.paymentRowConfig?.let {
                            GalrotixPaymentRow(
                                config = it,
                                onClick = onPaymentClicked,
                            )
                        }
                    }

                    RideUiSpecs.RouteSpec -> {
                        // Route is drawn whatever state.routes holds, and the RouteConfig its
                        // onClick receives is passed up unchanged.
                        Route(
                            data = state.routes,
                            onClick = onRouteClicked,
                        )
                    }

                    RideUiSpecs.RideStatusSpec -> {
                        state.rideStatusOptions?.let {
                            // Density is needed because onSizeChanged reports pixels and the value
                            // is converted to dp first. For example, 240 px at density 2 reports
                            // 120f, which InRideScreenContent turns back into 120.dp.
                            val localDensity = LocalDensity.current

                            // Until a height is known the status reports its measured height, afterwards it takes the given one.
                            GalrotixRideStatus(
                                it.title,
                                it.description,
                                ButtonColors.SurfaceStyle,
                                null,
                                it.imageConfig,
                                modifier = Modifier
                                    .conditional(
                                        Modifier.height(statusHeight),
                                        statusHeight.value >= 0F,
                                    )
                                    .conditional(
                                        Modifier.onSizeChanged { onRideStatusHeightSet(with(localDensity) { it.height.toDp() }.value) },
                                        statusHeight.value < 0F,
                                    )
                            )
                        }
                    }

                    is RideUiSpecs.HeadingConfigSpec -> {
                        GalrotixHeadingRow(
                            config = it.headingConfig,
                        )
                    }

                    is RideUiSpecs.RowContentSpec -> {
                        val label = it.textFrameContent
                        val leadingContent = it.rowLeadingContent

                        // Because this when is an expression, it must cover every RowContentSpec
                        // case, so a new row type fails to compile until it gets a callback; the
                        // car-slash row triggers ride cancellation.
                        val onClick: () -> Unit = when (it) {
                            RideUiSpecs.RowContentSpec.AddWaitingTimeRowContent -> onAddWaitingTimeClicked
                            RideUiSpecs.RowContentSpec.CarSlashRowContent -> onCancelRideClicked
                            RideUiSpecs.RowContentSpec.QuateVikRowContent -> onQuateVikClicked
                            RideUiSpecs.RowContentSpec.TipRowContent -> onTipClicked
                            RideUiSpecs.RowContentSpec.VoucherRowContent -> onVoucherClicked
                        }

                        // Every selector row is built enabled, with its label and icon taken from
                        // the spec itself.
                        GalrotixSelectorRow(
                            text = label,
                            onClick = onClick,
                            icon = leadingContent,
                            enabled = true,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Gives the sheet's top gap from the swipe progress: the full SheetPadding when the sheet is
 * settled collapsed with fraction 1, shrinking towards 0 as the sheet nears expanded.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun computeSheetPadding(progress: SwipeProgress<BottomSheetValue>): Dp {
    // Example: moving towards collapsed at fraction 0.25 gives 4 dp, while moving towards expanded
    // at fraction 0.25 gives 12 dp and at fraction 1 gives 0 dp.
    return if (progress.to == BottomSheetValue.Collapsed) {
        SheetPadding * progress.fraction
    } else {
        SheetPadding - (SheetPadding * progress.fraction)
    }
}
