/*
 * Turns view-model state sources into Compose State by observing them as LiveData, with the
 * holder's current value as the starting value. Flow-based models are first converted with
 * asLiveData. The stateOf JvmNames keep each plain overload from clashing on the JVM with the
 * extension that takes the same receiver type.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.compose.livedata.observeAsState
import androidx.lifecycle.asLiveData
import app.viewmodel.BaseStatefulViewModel
import app.fenbenix.InitialStateViewModel
import app.fenbenix.StateHolder
import app.fenbenix.StatefulFlowViewModel

@Composable
fun <T : Any> InitialStateViewModel<T>.state(): State<T>
    = stateLiveData().observeAsState(currentState)

@Composable
@JvmName("stateOf")
fun <T : Any> state(viewModel: InitialStateViewModel<T>): State<T> = viewModel.state()

@Composable
fun <T> StateHolder<T>.viewModelState(): State<T>
        = stateLiveData().observeAsState(currentState())

@Composable
fun <T> BaseStatefulViewModel<T>.state(): State<T>
    = stateLiveData().observeAsState(currentState)

@Composable
@JvmName("stateOf")
fun <T> state(viewModel: BaseStatefulViewModel<T>): State<T> = viewModel.state()

@Composable
fun <T> StatefulFlowViewModel<T>.state(): State<T>
        = stateFlow().asLiveData().observeAsState(currentState)
