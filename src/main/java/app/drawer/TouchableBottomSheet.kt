/*
 * Lays out a screen with a draggable bottom sheet over the main content, plus an optional top bar,
 * floating action button, snackbar and modal side drawer. TouchableBottomSheetScaffold measures
 * the sheet and keeps its height. From that height and the peek height it builds the swipe anchors
 * and the accessibility expand and collapse actions. It then hands everything to
 * TouchableBottomSheetScaffoldLayout, which reads the sheet state's live offset on each measure to
 * place the sheet, FAB and snackbar. The shared state is a DrawerScreenState bundling drawer,
 * sheet and snackbar states, built by the remember functions at the end.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.drawer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.BottomSheetValue.Collapsed
import androidx.compose.material.BottomSheetValue.Expanded
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Used both as the FAB's right margin and as the gap between a small FAB and the top of the sheet.
 */
val TouchableSheetSpacing = 16.dp

/**
 * The sheet is drawn inside the drawer's content when drawerContent is given, so opening the
 * drawer covers the sheet as well.
 */
@Composable
fun TouchableBottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: DrawerScreenState = rememberTouchableBottomSheetScaffoldState(),
    topBar: (@Composable () -> Unit)? = null,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    fab: (@Composable () -> Unit)? = null,
    fabPosition: FabPosition = FabPosition.End,
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetPeekHeight: Dp = BottomSheetScaffoldDefaults.SheetPeekHeight,
    drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
    drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large,
    drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface,
    drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    scrimColor: Color = DrawerDefaults.scrimColor,
    content: @Composable (PaddingValues) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Converted once per composition so it can be compared directly with the measured sheet height
    // in pixels.
    val peekHeightPx = with(LocalDensity.current) { sheetPeekHeight.toPx() }
    // Despite its name, this holds the sheet's measured height in pixels, written by onSizeChanged
    // on the sheet's Box. It stays null until the first measurement, and each new value recomposes
    // the sheet with fresh anchors.
    var sheetOffset by remember { mutableStateOf<Float?>(null) }

    // Expand and collapse actions are offered only when the sheet is taller than its peek height,
    // since only then are there two states to move between. While sheetOffset is still null the
    // comparison is true, so the actions are present before the first measurement.
    val sheetModifier =
        if (peekHeightPx != sheetOffset) {
            Modifier.semantics {
                if (scaffoldState.touchableBottomSheetState.isCollapsed) {
                    expand {
                        if (scaffoldState.touchableBottomSheetState.confirmStateChange(Expanded)) {
                            scope.launch { scaffoldState.touchableBottomSheetState.expand() }
                        }
                        // Reports the action as handled even when confirmStateChange refuses the
                        // change, in which case no animation is launched.
                        true
                    }
                } else {
                    collapse {
                        if (scaffoldState.touchableBottomSheetState.confirmStateChange(Collapsed)) {
                            scope.launch { scaffoldState.touchableBottomSheetState.collapse() }
                        }
                        true
                    }
                }
            }
        } else {
            Modifier
        }

    // Receives the full layout height from the scaffold layout so anchors can be expressed as the
    // y position of the sheet's top edge.
    val bottomSheet: @Composable (height: Int) -> Unit = { height ->
        val currentOffset = sheetOffset
        // swiping is only enabled once the sheet has been measured
        val swipeableModifier = if (currentOffset == null) {
            Modifier
        } else {
            // Worked example with a layout height of 2000 px, a measured sheet of 800 px and a
            // peek of 200 px: the anchors become Expanded at 1200, showing the whole sheet, and
            // Collapsed at 1800, showing only the peek. If the sheet measures the same as the peek
            // after rounding, only the Collapsed anchor exists and there is nowhere to drag. The
            // sheet's Box has a minimum height of sheetPeekHeight, so it never measures below the
            // peek.
            val anchors =
                if (currentOffset.roundToInt() == peekHeightPx.roundToInt()) {
                    // sheet has only one anchor (collapsed)
                    mapOf(height - currentOffset to Collapsed)
                } else {
                    // sheet has expanded and collapsed anchors
                    mapOf(
                            height - sheetOffset!! to Expanded,
                            height - peekHeightPx to Collapsed)
                }
            // The sheet's nested scroll connection is applied before this modifier, so scrolling
            // inside sheetContent can move the sheet, and gestures are switched off when
            // sheetGesturesEnabled is false.
            Modifier.swipeableWithAnchors(
                    state = scaffoldState.touchableBottomSheetState,
                    anchors = anchors,
                    orientation = Orientation.Vertical,
                    enabled = sheetGesturesEnabled,
                    resistance = null)
        }

        Box(
                Modifier
                        .nestedScroll(scaffoldState.touchableBottomSheetState.nestedScrollConnection)
                        .then(swipeableModifier)
                        .then(sheetModifier)
                        .fillMaxWidth()
                        .requiredHeightIn(min = sheetPeekHeight)
                        .clip(sheetShape)
                        .onSizeChanged { sheetOffset = it.height.toFloat() },
                contentAlignment = Alignment.TopStart)
        {
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = sheetContent)
        }
    }

    // The live offset State is passed rather than its value, so the layout re-reads it during
    // measurement while the sheet is dragged or animated.
    val bodyContent: @Composable () -> Unit = {
        TouchableBottomSheetScaffoldLayout(
            topBar = topBar,
            content = content,
            sheetContent = bottomSheet,
            fab = fab,
            snackbar = { snackbarHost(scaffoldState.snackbarHostState) },
            sheetPeekHeight = sheetPeekHeight,
            fabPosition = fabPosition,
            sheetOffset = scaffoldState.touchableBottomSheetState.offset,
            sheetState = scaffoldState.touchableBottomSheetState,
        )
    }

    // Without drawerContent no ModalDrawer is created, and the drawer state goes unused.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (drawerContent == null) {
            bodyContent()
        } else {
            ModalDrawer(
                    drawerContent = drawerContent,
                    drawerState = scaffoldState.drawerState,
                    gesturesEnabled = drawerGesturesEnabled,
                    drawerShape = drawerShape,
                    drawerElevation = drawerElevation,
                    drawerBackgroundColor = drawerBackgroundColor,
                    drawerContentColor = drawerContentColor,
                    scrimColor = scrimColor,
                    content = bodyContent)
        }
    }
}

@Composable
private fun TouchableBottomSheetScaffoldLayout(
    topBar: (@Composable () -> Unit)?,
    content: @Composable (PaddingValues) -> Unit,
    sheetContent: @Composable (Int) -> Unit,
    fab: (@Composable () -> Unit)?,
    snackbar: @Composable () -> Unit,
    sheetPeekHeight: Dp,
    fabPosition: FabPosition,
    sheetOffset: State<Float>,
    sheetState: TouchableBottomSheetState
) {
    // Subcomposition is needed because the sheet must be composed with the layout's max height
    // before its anchors can be known.
    SubcomposeLayout { constraints ->
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight

        // Dropping the minimums lets each slot take its natural size instead of being stretched to
        // fill the screen.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val sheetPlaceable = subcompose(ScaffoldPart.Sheet) {
            // The sheet is measured from the full constraints, not the height left under the top
            // bar, matching the anchors computed in bottomSheet.
            sheetContent(constraints.maxHeight)
        }[0].measure(looseConstraints)

        // y-coordinate of the top of the sheet, 0 is the screen top with the possible appbar)
        val sheetOffsetInt = sheetOffset.value.roundToInt()

        val topBarPlaceable = topBar?.let { slot ->
            subcompose(ScaffoldPart.TopBar) { slot() }[0].measure(looseConstraints)
        }
        val topBarHeight = topBarPlaceable?.height ?: 0

        val bodyContentPlaceable = subcompose(ScaffoldPart.Body) {
            // Bottom padding equal to the peek height keeps the end of the content reachable above
            // the collapsed sheet, and the height given excludes the top bar.
            content(PaddingValues(bottom = sheetPeekHeight))
        }[0].measure(looseConstraints.copy(maxHeight = layoutHeight - topBarHeight))

        val fabPlaceable = fab?.let { slot ->
            subcompose(ScaffoldPart.Fab, slot)[0].measure(looseConstraints)
        }
        val fabWidth = fabPlaceable?.width ?: 0
        val fabHeight = fabPlaceable?.height ?: 0

        // The FAB position
        val fabLeftOffset =
            if (fabPosition == FabPosition.Center) {
                (layoutWidth - fabWidth) / 2
            } else {
                // Any position other than Center is treated as end-aligned, inset by the spacing;
                // at density 2 a 1080 px wide layout and a 112 px FAB give 1080 - 112 - 32 = 936.
                layoutWidth - fabWidth - TouchableSheetSpacing.roundToPx()
            }

        // place FAB above the sheet, if peekHeight less then half of FAB height
        val fabOffsetY =
            if (sheetPeekHeight.toPx() < fabHeight / 2) {
                // A peek shorter than half the FAB would leave the FAB mostly below the visible
                // sheet edge, so the whole FAB is lifted above the sheet with a gap.
                sheetOffsetInt - fabHeight - TouchableSheetSpacing.roundToPx()
            } else {
                // Otherwise the FAB straddles the sheet's top edge, centred on it; for a 112 px
                // FAB it sits 56 px above the sheet top.
                sheetOffsetInt - fabHeight / 2
            }

        val snackbarPlaceable = subcompose(ScaffoldPart.Snackbar, snackbar)[0]
                .measure(looseConstraints)

        // Centred horizontally; the snackbar is measured even when it shows nothing, so a
        // zero-width result simply lands in the middle.
        val snackbarOffsetX = (layoutWidth - snackbarPlaceable.width) / 2

        // place snackbar above the sheet (in collapsed state),
        // above the bottom of the screen (in expanded state)
        val snackbarOffsetY = when (sheetState.currentValue) {
            // Sits directly above the FAB's top; with no FAB, fabHeight is 0, so this is the
            // sheet's top edge.
            Collapsed -> fabOffsetY - snackbarPlaceable.height
            // When expanded the sheet fills most of the screen, so the snackbar is pinned to the
            // bottom of the layout over the sheet.
            Expanded -> layoutHeight - snackbarPlaceable.height
        }

        // Placement order sets drawing order, so the sheet covers the body and top bar, the FAB
        // covers the sheet, and the snackbar is drawn on top of everything.
        layout(layoutWidth, layoutHeight) {
            // Placement order sets the drawing order
            bodyContentPlaceable.placeRelative(0, topBarHeight)
            topBarPlaceable?.placeRelative(0, 0)
            sheetPlaceable.placeRelative(0, sheetOffsetInt)
            fabPlaceable?.placeRelative(fabLeftOffset, fabOffsetY)
            snackbarPlaceable.placeRelative(snackbarOffsetX, snackbarOffsetY)
        }
    }
}

@Composable
fun rememberTouchableBottomSheetScaffoldState(
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    touchableBottomSheetState: TouchableBottomSheetState =
        rememberTouchableBottomSheetState(Collapsed),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
): DrawerScreenState {
    // Keyed on all three inputs, so passing a different state object produces a new
    // DrawerScreenState instead of returning a stale bundle.
    return remember(drawerState, touchableBottomSheetState, snackbarHostState) {
        DrawerScreenState(drawerState, touchableBottomSheetState, snackbarHostState)
    }
}

/**
 * initialValue applies only when nothing is restored; after a configuration change the saved sheet
 * value is used instead.
 */
@Composable
fun rememberTouchableBottomSheetState(
    initialValue: BottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (BottomSheetValue) -> Boolean = { true }
): TouchableBottomSheetState {
    // Keyed on animationSpec, so supplying a different spec discards the saved state and starts
    // again from initialValue. The Saver is built with the same spec and callback so a restored
    // state behaves like a freshly created one; confirmStateChange is not a key, so a new lambda
    // on recomposition is not picked up.
    return rememberSaveable(
        animationSpec,
        saver = TouchableBottomSheetState.Saver(
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        ))
    {
        TouchableBottomSheetState(
            initialValue = initialValue,
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        )
    }
}
