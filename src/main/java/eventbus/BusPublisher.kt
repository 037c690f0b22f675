package eventbus

import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject

/**
 * Event bus publisher.
 */
abstract class BusPublisher<E> {

    // Call stack depth to get caller class and method name
    private val CALL_STACK_INDEX = 4

    private val bus: PublishSubject<E> = PublishSubject.create<E>()

    private fun fromWhere(): String {
        val ste = Thread.currentThread().stackTrace
        // With too few frames, this returns "UNKNOWN" instead of indexing past the end of the
        // stack trace.
        return if (ste.size <= CALL_STACK_INDEX) {
            "UNKNOWN"
        } else {
            ste[CALL_STACK_INDEX].className + "#" + ste[CALL_STACK_INDEX].methodName
        }
    }

    fun hasObservers() = bus.hasObservers()

    open fun send(event: E) {
        // The message is built but not passed anywhere
        "[${this::class.java.simpleName}] Send $event from ${fromWhere()}"
        // Null events are dropped and never reach the bus.
        event?.let { bus.onNext(it) }
    }

    open fun toObservable(): Observable<E> {
        return bus
    }

}
