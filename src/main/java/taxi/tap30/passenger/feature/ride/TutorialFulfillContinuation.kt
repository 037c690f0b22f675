/*
 * Builds a suspend block that marks the tutorial for the given key as fulfilled; any Throwable
 * thrown is printed and swallowed.
 */
package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.CoroutineScope
import taxi.tap30.api.HintKey

@Suppress("FunctionName")
fun RideViewModel.TutorialFulfillContinuation(tutorialKey: HintKey): suspend CoroutineScope.() -> Unit {
    return {
        try {
            hintsDataStore.markTutorialAsFulfilled(tutorialKey)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
