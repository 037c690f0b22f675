/*
 * Factory functions build CompletableDeferred values, either already completed or tied to a
 * parent, and complete one from a Result.
 */
package deferred

public fun <T> CompletableDeferred(value: T): CompletableDeferred<T> = CompletableDeferred<T>().apply { complete(value) }

public fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> =
    CompletableDeferredImpl(parent)

/**
 * Success goes to complete and failure to completeExceptionally, and their Boolean is returned.
 */
public fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
    result.fold(::complete, ::completeExceptionally)
