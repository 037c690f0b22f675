package app.fenbenix

import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The application's own coroutine scope, for work that outlives any screen. */
interface CoroutineScopeProvider : CoroutineScope

/** Runs on the IO dispatcher; one failed job does not cancel the others. */
class CoroutineScopeProviderImpl(coroutineDispatcherProvider: CoroutineDispatcherProvider) : CoroutineScopeProvider {
    override val coroutineContext: CoroutineContext = SupervisorJob() + coroutineDispatcherProvider.ioDispatcher()
}
