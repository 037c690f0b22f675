/*
 * Open stateful view model that keeps its starting state public and adds a flow collector with an
 * error callback.
 */
package app.fenbenix

import app.viewmodel.BaseStatefulViewModel
import app.util.DispatcherProviders.coroutineDispatcherProvider
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

open class InitialStateViewModel<State : Any>(
    val initialState: State,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider(),
) : BaseStatefulViewModel<State>(initialState, dispatcherProvider, true) {
    suspend fun <T> collectSafely(
        flow: Flow<T>,
        onEach: (T) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // catch sees only upstream failures, so exceptions from onEach still propagate; collection
        // runs in the caller's context until the flow ends.
        flow.catch { onError(it) }.collect { onEach(it) }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
