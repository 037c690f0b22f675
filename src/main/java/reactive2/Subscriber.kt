/*
 * Applies one subscriber's filters, then either schedules a DebounceTask via cpuExecutor or passes
 * every emitEvery-th item to the Executor callbacks.
 */
package reactive2

import core.cpuExecutor
import debounce.DebounceTask
import debounce.Debouncer
import util.IdGenerator

class Subscriber<T>(
    val on: Executor<T>,
    val filters: List<Filter<T>> = emptyList(),
    val debouncer: Debouncer? = null,
    val emitEvery: Int = 1
) {
    private var lastValue: T? = null
    /**
     * Reads lastValue when it runs, so it delivers the newest item stored before the scheduled
     * task fires.
     */
    private val debounceAction: () -> Unit = {
        lastValue?.let {
            on.onNext(it)
        }
    }
    private var count = 0

    /**
     * With no filters, all returns true and every item passes.
     */
    fun matches(o: T): Boolean = filters.all { it.checker(o) }

    fun onError(e: Throwable) {
        on.onError(e)
    }

    fun onNext(item: T) {
        if (matches(item)) {
            debouncer?.let {
                // Only the latest value is delivered once the interval passes
                lastValue = item
                it.debounceAction = debounceAction

                it.id = IdGenerator.generateId()
                cpuExecutor(
                    it.interval, DebounceTask(it, it.id)
                )
            } ?: run {
                // With emitEvery 3, items one and two only raise count; the third is delivered and
                // count returns to zero.
                count++
                if(emitEvery == count) {
                    count = 0
                    on.onNext(item)
                }
            }
        }
    }

    fun onSubscribe() {
        on.onSubscribe?.invoke()
    }
}
