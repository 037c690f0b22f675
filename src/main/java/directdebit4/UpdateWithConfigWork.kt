/*
 * Waits for the first non-null config, applies the preferred defaults from it, then calls
 * onConfigApplied; later config emissions are not observed.
 */
package directdebit4

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun DirectDebitRegistrationViewModel.updateWithConfigWork() {
    val directDebitConfig = directDebitConfigUseCase.execute()
        .filterNotNull()
        .first()

    applyState(SelectPreferredDefaults(directDebitConfig))
    onConfigApplied()

}
