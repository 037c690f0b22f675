/*
 * Wraps TouchableBottomSheetScaffold and always applies the AppTheme topRound16 sheet shape, so
 * callers supply only the peek height, the content slots and state. The default sheet state starts
 * collapsed. The default scaffold state is built from the touchableBottomSheetState parameter, so
 * a caller who passes only a custom sheet state still gets a scaffold state tied to it.
 */
package theme

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.drawer.DrawerScreenState
import app.drawer.TouchableBottomSheetState
import app.drawer.TouchableBottomSheetScaffold
import app.drawer.rememberTouchableBottomSheetScaffoldState
import app.drawer.rememberTouchableBottomSheetState
import app.theme.AppTheme

/**
 * The opt-in is needed because BottomSheetValue belongs to Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InRideBottomSheetScaffold(
    peekHeight: Dp,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    touchableBottomSheetState: TouchableBottomSheetState = rememberTouchableBottomSheetState(
        initialValue = BottomSheetValue.Collapsed,
    ),
    drawerScreenState: DrawerScreenState = rememberTouchableBottomSheetScaffoldState(
        touchableBottomSheetState = touchableBottomSheetState,
    ),
    content: @Composable (PaddingValues) -> Unit,
) {
    TouchableBottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = drawerScreenState,
        sheetShape = AppTheme.shapes.topRound16,
        sheetPeekHeight = peekHeight,
        content = content,
    )
}
