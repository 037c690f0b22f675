/*
 * Base class for controllers that run coroutines on a background dispatcher under one supervisor
 * job, and that hold Rx subscriptions tied to a start/stop cycle. Subclasses supply onStart and
 * onStop. start and stop lock on the instance and use the running flag so that each hook fires
 * only on a real change of state.
 */
package app.controller

import app.util.DispatcherProviders.coroutineDispatcherProvider
import app.flow.CoroutineDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class ScopedController(
    private val dispatcher: CoroutineDispatcherProvider = coroutineDispatcherProvider(),
) : CoroutineScope {
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope.
     */
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dispatcher.bgDispatcher() + job
    private var running = false
    val isRunning: Boolean
        get() = running
    private var subscriptions = CompositeDisposable()

    open fun create() {
    }

    abstract fun onStart()

    abstract fun onStop()

    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    open fun destroy() {
        // cancelChildren stops running coroutines but leaves the job active, so the scope can
        // still launch later.
        job.cancelChildren()
        stop()
    }

    open fun restart() {
        stop()
        start()
    }

    fun start(startType: StartType = StartType.NORMAL) {
        synchronized(this) {
            when (startType) {
                // FORCED stops first, so onStop and then onStart run even when already running.
                StartType.FORCED -> stop()
                else -> {
                }
            }
            if (!running) {
                // Disposes the old subscriptions before swapping in a fresh container for onStart
                // to fill.
                subscriptions.clear()
                subscriptions = CompositeDisposable()
                onStart()
            }
            running = true
        }
    }

    fun stop() {
        synchronized(this) {
            if (running) {
                subscriptions.clear()
                onStop()
            }
            running = false
        }
    }

    enum class StartType {
        FORCED, NORMAL
    }
}
