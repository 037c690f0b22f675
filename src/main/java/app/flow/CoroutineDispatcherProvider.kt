package app.flow

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hands out the dispatchers that view models and stores run their work on, so tests can swap
 * them.
 */
interface CoroutineDispatcherProvider {
    fun bgDispatcher(): CoroutineDispatcher

    fun immediateDispatcher(): CoroutineDispatcher

    fun ioDispatcher(): CoroutineDispatcher

    fun uiDispatcher(): CoroutineDispatcher
}
