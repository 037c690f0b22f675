/*
 * Bundles the drawer, touchable bottom-sheet and snackbar host states so screens receive them as
 * one object.
 */
package app.drawer

import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState

@OptIn(ExperimentalMaterialApi::class)
class DrawerScreenState(
    val drawerState: DrawerState,
    val touchableBottomSheetState: TouchableBottomSheetState,
    val snackbarHostState: SnackbarHostState
)
