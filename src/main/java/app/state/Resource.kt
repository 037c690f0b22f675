package app.state

/**
 * State of one piece of data a screen loads: idle, loading ([Loading]), loaded ([Success]) or
 * failed ([Fail]). [data] is the loaded value, or null in every state that holds none.
 */
sealed class Resource<out T>(open val data: T?) {

    /**
     * Runs [block] with the data when loaded; returns this resource for chaining.
     */
    inline fun onLoad(block: (T) -> Unit): Resource<T> {
        if (this is Success) block(data)
        return this
    }

    /**
     * Runs [block] with the error and its title when the load failed.
     */
    inline fun onFailed(block: (Throwable, String?) -> Unit): Resource<T> {
        if (this is Fail) block(throwble, title)
        return this
    }

    /**
     * Runs [block] while the data is loading.
     */
    inline fun onLoading(block: () -> Unit): Resource<T> {
        if (this is Loading) block()
        return this
    }

    /**
     * Runs the block of the current state: loading, loaded (with the data), failed (with the error
     * and its title) or idle.
     */
    inline fun fold(
        onLoading: () -> Unit,
        onSuccess: (T) -> Unit,
        onFailure: (Throwable, String?) -> Unit,
        onIdle: () -> Unit = {}
    ) {
        when (this) {
            is Loading -> onLoading()
            is Success -> onSuccess(data)
            is Fail -> onFailure(throwble, title)
            is IdleState -> onIdle()
        }
    }

    /**
     * The same state holding [transform] of the data when loaded.
     */
    inline fun <R> map(transform: (T) -> R): Resource<R> = when (this) {
        is Success -> Success(transform(data))
        is Fail -> Fail(throwble, title)
        is Loading -> Loading
        is IdleState -> IdleState
    }
}
