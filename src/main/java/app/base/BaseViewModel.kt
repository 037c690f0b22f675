package app.base

import androidx.lifecycle.ViewModel
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A view model without a state of its own: coroutines it launches run on the UI dispatcher and end
 * when it is cleared; the other dispatchers come from the same provider.
 */
abstract class BaseViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = coroutineDispatcherProvider.uiDispatcher() + job

    fun bgDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.bgDispatcher()
    fun immediateDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.immediateDispatcher()
    fun ioDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.ioDispatcher()
    fun uiDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.uiDispatcher()
    suspend fun <T> onBg(block: suspend () -> T): T = withContext(ioDispatcher()) { block() }

    override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }
}
