/*
 * Shows short error and success toasts in Compose. ProvideToastContainer puts one remembered
 * ToastManager into LocalToast, draws the screen content, and then adds two SnackbarHosts: one for
 * errors and one for success or notification messages. An effect keyed on the manager's current
 * message picks the host that matches the message type. The Resource and PagedResource extensions
 * send failures or success messages to that same manager from effects keyed on the resource, then
 * run their callbacks.
 */
package app.snackbar

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose.touchable
import app.state.Fail
import app.state.PagedError
import app.state.PagedFail
import app.state.PagedResource
import app.state.Resource
import app.state.Success
import app.ui.theme.onSuccess
import app.ui.theme.success
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text

/**
 * This fallback instance is used only outside ProvideToastContainer; it is a different object from
 * the provided one, which is the manager the hosts below read from.
 */
internal val LocalToast = staticCompositionLocalOf { ToastManager() }

@Composable
fun ErrorToast(
    title: String,
    modifier: Modifier = Modifier,
) = Toast(
    title = title,
    modifier = modifier,
    background = MaterialTheme.colors.error,
    contentColor = MaterialTheme.colors.onError
)

@Composable
fun ProvideToastContainer(content: @Composable () -> Unit) {
    // remember keeps the same manager across recompositions, so the toast read on the next line is
    // the instance the extensions below also get.
    CompositionLocalProvider(LocalToast provides remember { ToastManager() }) {
        val toast = LocalToast.current

        // The hosts come after content in the composition, so in a parent that stacks its children
        // they draw above it.
        content()

        val hostState = remember { SnackbarHostState() }

        SnackbarHost(
            hostState = hostState,
            snackbar = {
                SwipeDismissSnackbar(
                    data = it,
                    onDismissed = { toast.clearErrors() },
                    content = { ErrorToast(title = it.message) }
                )
            },
        )

        val successHostState = remember { SnackbarHostState() }

        SnackbarHost(
            hostState = successHostState,
            snackbar = {
                SwipeDismissSnackbar(
                    data = it,
                    onDismissed = { toast.clearMessages() },
                    content = {
                        SuccessToast(
                            title = it.message,
                            modifier = Modifier
                        )
                    }
                )
            },
        )

        // This message keys the effect below, so a new message restarts it and cancels any
        // showSnackbar still suspended for the previous one.
        val toastMessage = toast.toasts().value

        LaunchedEffect(toastMessage) {
            // Notification and Success share the success host; null means there is nothing to
            // show.
            when (toastMessage?.type) {
                ToastMessage.ToastType.Error -> {
                    // showSnackbar suspends until the snackbar times out or is dismissed.
                    hostState.showSnackbar(
                        toastMessage.title,
                        duration = SnackbarDuration.Short
                    )
                }
                ToastMessage.ToastType.Notification,
                ToastMessage.ToastType.Success -> {
                    successHostState.showSnackbar(
                        toastMessage.title,
                        duration = SnackbarDuration.Short
                    )
                }
                null -> {
                    // NO-OP
                }
            }
        }
    }
}

@Composable
fun SuccessToast(
    title: String,
    modifier: Modifier = Modifier,
    duration: Long = 3000,
) = Toast(
    title = title,
    modifier = modifier,
    background = MaterialTheme.colors.success,
    contentColor = MaterialTheme.colors.onSuccess,
)

@Composable
fun Toast(
    title: String,
    modifier: Modifier = Modifier,
    background: Color,
    contentColor: Color,
) {
    // Order matters: the shadow is drawn before clipping so it stays visible, the background is
    // painted after clipping so it follows the shape, and padding comes last so it lies inside the
    // colored area.
    Text(
        text = title,
        modifier = modifier
            .touchable { }
            .zIndex(2f)
            .shadow(10.dp, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .background(background)
            .padding(16.dp),
        style = MaterialTheme.typography.subtitle1.copy(color = contentColor)
    )
}

@Composable
fun <T> Resource<T>.showErrors(
    onShown: () -> Unit,
) {
    val toast = LocalToast.current

    // Keyed on the resource, so a recomposition with the same instance does not send the error
    // again.
    LaunchedEffect(this) {
        val failed = this@showErrors as? Fail
        val title = failed?.title

        // onShown runs only when the failure has a title; a Fail with no title shows nothing.
        if (title != null) {
            toast.error(this@showErrors as Fail)
            onShown()
        }
    }
}

@Composable
fun <T> Resource<T>.showSuccess(
    onLoaded: (T) -> String?,
    onShown: () -> Unit,
) {
    val toast = LocalToast.current

    LaunchedEffect(this) {
        // A toast needs Success, non-null data and a non-null string from onLoaded; onShown is
        // passed to the manager as onNotified instead of being called here.
        if (this@showSuccess is Success) {
            this@showSuccess.data?.let { data ->
                onLoaded(data)?.let { message ->
                    toast.success(
                        title = message,
                        onNotified = onShown
                    )
                }
            }
        }
    }
}

@Composable
fun <T> PagedResource<T>.showErrors(
    onShown: () -> Unit,
) {
    val toast = LocalToast.current

    LaunchedEffect(this) {
        // Only PagedFail and PagedError with a title are reported; every other paged state is
        // ignored.
        when (val conv = this@showErrors) {
            is PagedFail -> conv.title?.let {
                toast.error(conv)
                onShown()
            }
            is PagedError -> conv.title?.let {
                toast.error(conv)
                onShown()
            }
            else -> {}
        }
    }
}
