/*
 * Exposes a coroutine Job as a Guava ListenableFuture. The value comes from complete, while the
 * way the job ends decides whether the future is cancelled or fails. Every future method delegates
 * to the wrapped SettableFuture.
 */
package coroutine.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobBackedFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> {

    fun complete(result: R) {
        underlying.set(result)
    }

    init {
        // When the job ends normally, the future must already hold a value. So complete has to be
        // called before the job finishes, or require throws inside this handler.
        job.invokeOnCompletion {
            when (it) {
                null   -> require(underlying.isDone)
                is CancellationException -> { underlying.cancel(true) }
                else   -> { underlying.setException(it.cause ?: it) }
            }
        }
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        underlying.addListener(listener, executor)
    }

    override fun isDone() = underlying.isDone

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun cancel(mayInterruptIfRunning: Boolean) = underlying.cancel(mayInterruptIfRunning)

    override fun isCancelled() = underlying.isCancelled
}
