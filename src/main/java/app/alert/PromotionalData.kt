/*
 * Runs a callback once when the view model's loaded promotions contain the given hint key and the
 * caller enables it, marking that hint as seen before invoking the callback.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.state
import app.feature.hints.PromotionHintsViewModel
import org.koin.androidx.compose.getViewModel
import taxi.tap30.api.HintKey

@Composable
fun OnPromotionAvailable(key: HintKey, isEnabled: () -> Boolean = { true }, onHintAvailable: () -> Unit) {
    val hintsVM = getViewModel<PromotionHintsViewModel>()
    val hintsState = state(hintsVM)
    // Keeps the callback from firing more than once for this composition.
    val wasShown = remember { mutableStateOf(false) }
    // Reruns whenever any of these keys changes, and wasShown still blocks a second call.
    LaunchedEffect(isEnabled, onHintAvailable, hintsState.value.promotions) {
        // Null promotion data fails the == true check, so nothing fires until promotions load.
        if (hintsState.value.promotions.data?.any { it.key == key } == true && isEnabled() && !wasShown.value) {
            hintsVM.markHintAsSeen(key.value)
            onHintAvailable.invoke()
            wasShown.value = true
        }
    }
}
