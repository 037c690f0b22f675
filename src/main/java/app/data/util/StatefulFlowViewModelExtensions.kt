/*
 * Extension functions on StatefulFlowViewModel that run suspend work on a dispatcher, IO by
 * default, and turn the outcome into a Result or a state update. execute and executeApi only
 * return a Result. executeLoadable and executePaginateable first report a loading state through
 * onAction, then launch a coroutine that reports success or a failure whose message comes from the
 * ErrorParser.
 */
package app.data.util

import app.errors2.ErrorParser
import app.state.Loading
import app.state.Fail
import app.state.PagedResource
import app.state.Resource
import app.state.Success
import app.state.hasMorePages
import app.state.isLoading
import app.state.toFailed
import app.state.toLoaded
import app.state.toLoading
import app.fenbenix.StatefulFlowViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun <X : Any> StatefulFlowViewModel<*>.execute(
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    task: suspend () -> X,
): Result<X> =
    withContext(dispatcher) {
        try {
            Result.success(task.invoke())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

internal suspend fun <X : Any> StatefulFlowViewModel<*>.executeApi(
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    task: suspend () -> Result<X>,
): Result<X> = withContext(dispatcher) { task.invoke() }

internal fun <X : Any> StatefulFlowViewModel<*>.executeLoadable(
    currentState: Resource<X>,
    task: suspend () -> Result<X>,
    onAction: (Resource<X>) -> Unit,
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    errorDecoder: ErrorParser = ThrowableErrorParser,
) {
    // if the data is already being loaded, we return here.
    if (currentState is Loading) return
    // Reported before launching, so a caller that passes back its updated state hits the early
    // return above.
    onAction(Loading)

    launch {
        val result = withContext(dispatcher) { task.invoke() }

        // decode errors
        result.exceptionOrNull()?.let { throwable ->
            throwable.printStackTrace()
            onAction(Fail(throwable, errorDecoder.parse(throwable)))
        } ?: run {
            onAction(Success(result.getOrThrow()))
        }
    }
}

internal fun <X : Any> StatefulFlowViewModel<*>.executePaginateable(
    currentState: PagedResource<List<X>?>,
    task: suspend (page: Int, limit: Int) -> Result<List<X>>,
    onAction: (PagedResource<List<X>?>) -> Unit,
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    errorDecoder: ErrorParser = ThrowableErrorParser,
) {
    // Skips while a page is loading, or once a loaded page came back empty.
    if (currentState.isLoading() || !currentState.hasMorePages()) {
        return
    }

    onAction(currentState.toLoading())

    launch {
        // Page and limit come from the state captured at call time.
        val result = withContext(dispatcher) { task(currentState.page, currentState.limit) }

        // decode errors
        result.exceptionOrNull()?.let { throwable ->
            throwable.printStackTrace()
            onAction(currentState.toFailed(
                error = throwable,
                message = errorDecoder.parse(throwable)
            ))
        } ?: run {
            val data = result.getOrThrow()
            // New items are appended to the existing list. For example, 3 existing items plus 5
            // fetched on page 2 give 8 items with page 3. newTotal is just the 5 from this page.
            onAction(currentState.toLoaded(
                data = (currentState.data ?: emptyList()) + data,
                newPage = currentState.page + 1,
                newTotal = data.size,
                hasMorePages = data.isNotEmpty(),
            ))
        }
    }
}
