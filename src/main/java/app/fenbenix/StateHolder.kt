package app.fenbenix

import androidx.lifecycle.LiveData

/** A state a screen can read now and observe, held by something that is not itself a view model. */
abstract class StateHolder<STATE> {
    abstract fun stateLiveData(): LiveData<STATE>

    abstract fun currentState(): STATE
}
