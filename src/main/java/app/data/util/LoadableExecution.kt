package app.data.util

import app.base.BaseViewModel
import app.errors2.ErrorParser
import app.state.Fail
import app.state.Loading
import app.state.Resource
import app.state.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs suspending operation [task] on [dispatcher] and wraps its outcome in a [Result].
 */
suspend fun <X> BaseViewModel.execute(
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    task: suspend () -> X,
): Result<X> {
    return withContext(dispatcher) {
        // runCatching also catches CancellationException, so a cancelled task comes back as a
        // failed Result.
        runCatching { task() }
    }
}

/**
 * Runs [task], which already returns a [Result], on [dispatcher].
 */
suspend fun <X> BaseViewModel.executeApi(
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    task: suspend () -> Result<X>,
): Result<X> {
    return withContext(dispatcher) { task() }
}

/**
 * Unless [currentState] is already [Loading], reports [Loading] through [onAction], runs [task] on the IO
 * dispatcher and then reports [Success] or [Fail].
 */
fun <X> BaseViewModel.executeLoadable(
    currentState: Resource<X>,
    task: suspend () -> X,
    onAction: (Resource<X>) -> Unit,
    errorDecoder: ErrorParser = ThrowableErrorParser,
) {
    // Loading is taken as a load already in progress, so repeated calls don't start a second
    // task.
    if (currentState is Loading) return

    onAction(Loading)

    // onAction runs in the launch context after withContext returns, not on the IO dispatcher.
    launch {
        withContext(ioDispatcher()) {
            runCatching { task() }
        }
            .onSuccess {
                onAction(Success(it))
            }
            .onFailure {
                it.printStackTrace()
                onAction(Fail(it, errorDecoder.parse(it)))
            }
    }

}
