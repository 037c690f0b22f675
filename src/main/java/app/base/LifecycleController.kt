/*
 * Gives subclasses a start/stop lifecycle. Under the instance lock, start calls onStart only when
 * not running, and stop calls onStop only when running. Rx subscriptions added in between are
 * disposed on stop. Coroutines launched in this scope use the background dispatcher and a
 * supervisor job, whose children destroy cancels.
 */
package app.base

import app.flow.CoroutineDispatcherProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

abstract class LifecycleController(private val dispatcher: CoroutineDispatcherProvider) : CoroutineScope {

    /**
     * destroy cancels only this job's children, so the job stays active and the scope can still
     * launch afterwards.
     */
    private val supervisorJob = SupervisorJob()

    private var running = false

    override val coroutineContext: CoroutineContext
        get() = dispatcher.bgDispatcher() + supervisorJob

    private var subscriptions: CompositeDisposable = CompositeDisposable()

    val isRunning: Boolean
        get() = running

    enum class StartType {
        FORCED,
        NORMAL
    }

    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    open fun destroy() {
        supervisorJob.cancelChildren()
        stop()
    }

    open fun restart() {
        stop()
        start()
    }

    /**
     * FORCED stops first, so onStop and then onStart run even when already running; NORMAL on a
     * running controller changes nothing.
     */
    fun start(startType: StartType = StartType.NORMAL) {
        synchronized(this) {
            when (startType) {
                StartType.NORMAL -> {
                }
                StartType.FORCED -> {
                    stop()
                }
            }

            if (!running) {
                // Disposes any leftovers and swaps in a fresh container before onStart adds to it.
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

    abstract fun onStart()
    abstract fun onStop()
    open fun create() {}
}
