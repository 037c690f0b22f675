/*
 * Holds screen state in a MutableStateFlow and exposes it both as a StateFlow and as LiveData for
 * lifecycle observers. Every change goes through applyState, which runs a reducer in a
 * compare-and-set loop and passes the stored result to onStateUpdated. The view model is its own
 * CoroutineScope on the UI dispatcher with a SupervisorJob, and onCleared cancels its running
 * children.
 */
package app.fenbenix

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class StatefulFlowViewModel<STATE>(
    initialState: STATE,
    coroutineContexts: CoroutineDispatcherProvider,
) : ViewModel(), CoroutineScope {
    private val contexts: CoroutineDispatcherProvider = coroutineContexts
    private val state = MutableStateFlow(initialState)
    val stateLiveData: LiveData<STATE> = state.asLiveData()
    val job = SupervisorJob()
    val scope: CoroutineScope
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    val currentState: STATE get() = state.value

    fun stateFlow(): StateFlow<STATE> = state

    /**
     * The reducer gets the current state as both receiver and argument and is rerun whenever a
     * concurrent update wins the race, so onStateUpdated sees only the value actually stored.
     */
    fun applyState(function: STATE.(STATE) -> STATE) {
        state.updateWithValue { function(it, it) }.also(::onStateUpdated)
    }

    @JvmName("applyReducer")
    fun <F : (STATE) -> STATE> applyState(reducer: F) = applyState { reducer(it) }

    open fun onStateUpdated(state: STATE) {}

    // Atomically replaces the value with the result of [function] and returns the new value.
    inline fun <T> MutableStateFlow<T>.updateWithValue(function: (T) -> T): T {
        var value: T
        var newValue: T
        // Example: the value is 1, function adds 1, and another thread stores 5 first;
        // compareAndSet(1, 2) fails, so the loop rereads 5 and stores 6.
        do {
            value = this.value
            newValue = function(value)
        } while (!compareAndSet(value, newValue))
        return newValue
    }

    fun immediateDispatcher() = contexts.immediateDispatcher()
    fun defaultDispatcher() = contexts.ioDispatcher()
    fun uiDispatcher() = contexts.uiDispatcher()
    fun ioDispatcher() = contexts.ioDispatcher()

    suspend fun <T> onBg(block: suspend () -> T) = withContext(ioDispatcher()) { block() }
    suspend fun <T> onIO(block: suspend () -> T) = withContext(ioDispatcher()) { block() }
    /**
     * runCatching turns any exception from block into a failed Result instead of throwing it to
     * the caller.
     */
    suspend fun <X> execute(block: suspend () -> X): Result<X> =
        withContext(ioDispatcher()) { runCatching { block.invoke() } }

    suspend fun <T> collectSafely(
        flow: Flow<T>,
        onError: (Throwable) -> Unit = {},
        onEach: (T) -> Unit
    ) {
        // Here onEach runs on the IO dispatcher; catch handles only upstream errors, not ones
        // thrown by onEach.
        withContext(ioDispatcher()) {
            flow.catch { onError(it) }.collect { onEach(it) }
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<STATE>) =
        stateLiveData.observe(owner, observer)

    fun observeForever(observer: Observer<STATE>) =
        stateLiveData.observeForever(observer)

    override fun onCleared() {
        super.onCleared()
        // Cancels launched coroutines but leaves job itself active.
        scope.coroutineContext.cancelChildren()
    }

    init {
        // Runs after contexts is assigned; SupervisorJob lets one child fail without cancelling
        // its siblings.
        scope = CoroutineScope(uiDispatcher() + job)
    }
}
