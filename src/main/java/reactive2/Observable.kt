/*
 * Implements a small push stream. filter, debounce and emitEvery record operators on the
 * observable itself, and the callback form of subscribe packs them into a new Subscriber before
 * they are reset. onNext fans each item out to every registered subscriber, which applies its own
 * filtering, debouncing and counting.
 */
package reactive2

import debounce.Debouncer
import app.advertising.TimeSpan

abstract class Observable<T> {
    internal var subscribers = mutableListOf<Subscriber<T>>()
    internal var filters = mutableListOf<Filter<T>>()
    internal var debouncer: Debouncer? = null
    internal var emitInterval = 1
    abstract fun accept(item: T)
    fun debounce(interval: TimeSpan): Observable<T> {
        debouncer = Debouncer(interval)
        return this
    }

    fun emitEvery(emitInterval: Int): Observable<T> {
        this.emitInterval = emitInterval
        return this
    }

    fun filter(checker: (T) -> Boolean): Observable<T> {
        filters.add(Filter(checker))
        return this
    }

    /**
     * A throw from one subscriber goes to that subscriber's onError, and the loop carries on with
     * the rest.
     */
    fun onNext(o: T) {
        subscribers.forEach {
            try {
                it.onNext(o)
            } catch (it2: Throwable) {
                it.onError(it2)
            }
        }
    }

    open fun subscribe(
        observer: Subscriber<T>
    ) {
        // Operators configured so far belong to this subscriber only
        filters = mutableListOf()
        debouncer = null
        emitInterval = 1
        subscribers.add(observer)
        try {
            observer.onSubscribe()
        } catch (it: Throwable) {
            observer.onError(it)
        }
    }

    fun subscribe(
        onSubscribe: (() -> Unit)? = null,
        onError: (Throwable) -> Unit,
        onNext: (T) -> Unit,
    ) {
        subscribe(
            Subscriber(
                Executor<T>(onSubscribe, onNext, onError),
                filters,
                debouncer,
                emitInterval
            )
        )

    }
}
