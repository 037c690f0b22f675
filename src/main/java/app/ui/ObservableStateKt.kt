/*
 * Turns a StateViewModel's LiveData into Compose State, seeded with currentState so the first
 * composition has a value before any emission arrives.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.compose.livedata.observeAsState
import app.util.StateViewModel

@Composable
fun <T: Any> StateViewModel<T>.state(): State<T> {
    return stateLiveData().observeAsState(initial = this.currentState)
}
