/*
 * Mirrors each rule list received from MideraEngine.rules() into the rules LiveData and forwards
 * edits from updateRule to the engine. Collection runs on the main dispatcher until the view model
 * is cleared.
 */
package app.rules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import midera.internal.MideraEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import midera.model.MockRule

internal class RulesViewModel : ViewModel() {
    val rules = MutableLiveData<List<MockRule>>()
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        scope.launch {
            MideraEngine.rules().consumeEach {
                withContext(Dispatchers.Main) {
                    rules.value = it
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the supervisor job stops the consumeEach loop, so no later list is written
        // into rules.
        job.cancel()
    }

    fun updateRule(rule: MockRule) {
        MideraEngine.updateRule(rule)
    }
}
