package reactive2

/**
 * Holds the latest accepted item; a null value is never replayed.
 */
class BehaviorSubject<T>( var value: T? = null): Observable<T>() {
    override fun accept(item: T) {
        this.value = item
        onNext(item)
    }

    override fun subscribe(observer: Subscriber<T>) {
        super.subscribe(observer)
        // Replay the latest value to the new subscriber
        value?.let { observer.onNext(it) }
    }
}
