/*
 * Composables that show toasts through two Material snackbar hosts. ProvideToastContainer installs
 * a remembered ToastController as LocalToast, draws the content, then watches the controller's
 * current toast item and shows it on the error host or the message host by its type. Swiping a
 * snackbar away clears that kind of toast in the controller. showErrors lets an Async value push
 * its failure into the nearest controller, and both toast styles draw through Toast with theme
 * colors.
 */
package app.ui.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.pack.onSuccess
import app.pack.success
import app.ui.touchable
import app.update.Async
import app.update.Failed

/**
 * Outside ProvideToastContainer this default controller is the one used, and no host in this file
 * reads it.
 */
val LocalToast = staticCompositionLocalOf { ToastController() }

@Composable
fun ErrorToast(title: String, modifier: Modifier = Modifier) {
  Toast(title, modifier, MaterialTheme.colors.error, MaterialTheme.colors.onError)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProvideToastContainer(content: @Composable () -> Unit) {
  val layoutDirection = LocalLayoutDirection.current
  // Only the toasts lay out right-to-left; content() keeps the direction around the container.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    // remember keeps one controller across recompositions, so the hosts and the content share the
    // same instance.
    CompositionLocalProvider(LocalToast provides remember { ToastController() }) {
      val toast = LocalToast.current
      CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) { content() }

      val errorHostState = remember { SnackbarHostState() }
      SnackbarHost(
          hostState = errorHostState,
          snackbar = { data ->
            SwipeDismissSnackbar(
                data = data,
                onDismissed = toast::clearErrors,
                content = { ErrorToast(it.message) }
            )
          }
      )

      val messageHostState = remember { SnackbarHostState() }
      SnackbarHost(
          hostState = messageHostState,
          snackbar = { data ->
            SwipeDismissSnackbar(
                data = data,
                onDismissed = toast::clearMessages,
                content = { SuccessToast(it.message) }
            )
          }
      )

      // The effect is keyed on the item, so a new item cancels the pending showSnackbar, which
      // suspends until dismissal or timeout, and starts over.
      val toastItem = toast.toasts().value
      LaunchedEffect(toastItem) {
        // A null item has a null type and falls to the else branch, showing nothing.
        when (toastItem?.type) {
          NotifyToast.ToastType.Error -> errorHostState.showSnackbar(
              toastItem.title,
              duration = SnackbarDuration.Short
          )
          // Notification and Success share the message host, so both draw with success colors.
          NotifyToast.ToastType.Notification, NotifyToast.ToastType.Success ->  messageHostState.showSnackbar(
              toastItem.title,
              duration = SnackbarDuration.Short
          )

          else ->{}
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
) {
  Toast(title, modifier, MaterialTheme.colors.success, MaterialTheme.colors.onSuccess)
}



@Composable
fun Toast(
  title: String,
  modifier: Modifier = Modifier,
  backgroundColor: Color,
  contentColor: Color,
) {
  // Shadow comes before clip so it isn't cut off, background after clip so it fills the rounded
  // shape, and padding last insets the text inside it.
  Text(
      text = title,
      modifier = modifier
          .touchable(onClick = {})
          .zIndex(2f)
          .shadow(10.dp, MaterialTheme.shapes.medium)
          .clip(MaterialTheme.shapes.medium)
          .background(backgroundColor)
          .padding(16.dp),
      style = MaterialTheme.typography.subtitle1.copy(color = contentColor)
  )
}

@Composable
fun <T> Async<T>.showErrors(onShown: () -> Unit) {
  val toast = LocalToast.current
  // Runs once for each distinct Async value; onShown is called only after a titled failure reaches
  // the controller.
  LaunchedEffect(this) {
    if (this@showErrors is Failed && this@showErrors.title != null) {
      toast.error(this@showErrors)
      onShown()
    }
  }
}

