/*
 * Hosts the root composable in a right-to-left theme. It shows the navigation graph once
 * EvraLorViewModel reports initialization and the splash before that. It also shows the
 * force-update prompt whenever one is set, and ties AppCreditViewModel to the host lifecycle so
 * credit is fetched on each resume.
 */
package app.credit2

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.network.error.PrefDelegate
import app.navigation.MainNavGraph
import app.navigation.EvraLorViewModel
import app.pack.PackTheme
import app.ui.state
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
public fun PackMain(passengerToken: String) {
    // Koin passes the token as a parameter, and it is used only when the view model is first
    // created for this owner.
    val viewModel = getViewModel<EvraLorViewModel>(parameters = { parametersOf(passengerToken) })
    PackTheme {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            if (viewModel.state().value.isPackInitialized) {
                MainNavGraph()
            } else {
                PackSplash()
            }
            viewModel.state().value.forceUpdate?.let { ShowForceUpdate(it) }
        }
    }
    val creditViewModel = getViewModel<AppCreditViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both the owner and the view model, so a change to either removes the old observer
    // and registers a new one.
    DisposableEffect(lifecycleOwner, creditViewModel) {
        val observer = LifecycleEventObserver { source, event ->
            creditViewModel.onCreditLifecycleEvent(source, event)
        }
        // Adding an observer to a lifecycle that is already resumed replays ON_RESUME at once, so
        // credit is also fetched on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    PrefDelegate.init(LocalContext.current)
}

internal fun AppCreditViewModel.onCreditLifecycleEvent(
    source: LifecycleOwner,
    event: Lifecycle.Event,
) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            getCreditWhenUserAuthenticated()
        }

        else -> {}
    }
}
