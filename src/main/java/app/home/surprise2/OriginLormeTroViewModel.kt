/*
 * Holds the latest OriginLormeTro in the view state, which starts as null. Construction triggers a
 * refresh that collects the use case's stream and copies each emitted value into the state.
 */
package app.home.surprise2

import app.flow.CoroutineDispatcherProvider
import app.resources7.OriginLormeTro
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import lormetro.GetOriginLormeTroUseCase

class OriginLormeTroViewModel(
    private val getOriginLormeTroUseCase: GetOriginLormeTroUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<OriginLormeTroViewModel.State>(
    OriginLormeTroViewModel.State(),
    coroutineDispatcherProvider,
) {
    data class State(
        val originLormeTro: OriginLormeTro? = null,
    )

    init {
        updateLormeTroConfig()
    }

    fun updateLormeTroConfig() {
        launch {
            // The launched coroutine's scope is passed to execute. Each call to
            // updateLormeTroConfig launches a new, separate collection.
            getOriginLormeTroUseCase.execute(this).collect { originLormeTro ->
                applyState {
                    copy(originLormeTro = originLormeTro)
                }
            }
        }
    }
}
