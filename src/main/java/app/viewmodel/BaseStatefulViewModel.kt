package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A view model that holds one immutable state: [applyState] replaces it, screens read it through
 * [observe], [stateLiveData], [stateFlow] or the composable [state]. Coroutines it launches run on
 * the UI dispatcher and end when the view model is cleared. With [callOnCreate], [onCreate] runs
 * once, right after construction (posted to the UI dispatcher, so subclass fields are set).
 */
abstract class BaseStatefulViewModel<STATE>(
    initialState: STATE,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    callOnCreate: Boolean = true,
) : BaseViewModel(coroutineDispatcherProvider) {

    private val state = MutableStateFlow(initialState)
    private val liveState: LiveData<STATE> by lazy { state.asLiveData() }

    val currentState: STATE get() = state.value

    init {
        if (callOnCreate) launch { onCreate() }
    }

    open fun onCreate() {}

    open fun onStateUpdated(state: STATE) {}

    /**
     * Replaces the state with [reducer]'s result; the reducer gets the state as receiver and argument.
     * onStateUpdated runs only when the state changed.
     */
    fun applyState(reducer: STATE.(STATE) -> STATE) {
        var old: STATE
        var new: STATE
        do {
            old = state.value
            new = old.reducer(old)
        } while (!state.compareAndSet(old, new))
        if (new != old) onStateUpdated(new)
    }

    /** The same for a reducer object such as `(State) -> State`. */
    @JvmName("applyReducer")
    fun <F : (STATE) -> STATE> applyState(reducer: F) = applyState { reducer(it) }

    fun stateFlow(): StateFlow<STATE> = state

    fun stateLiveData(): LiveData<STATE> = liveState

    @Composable
    fun state(): State<STATE> = state.collectAsState()

    fun observe(owner: LifecycleOwner, observer: (STATE) -> Unit) = liveState.observe(owner, Observer { observer(it) })
}
