package app.drawer

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Default snackbar host content for a [SnackbarHostState].
 * */
internal val DefaultSnackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) }
