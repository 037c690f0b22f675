package reactive;

/**
 * Provides elements to the Subscribers passed to {@link #subscribe(Subscriber)}.
 *
 * @param <T> the value type streamed
 */
public interface Publisher<T> {
       /**
        * Attaches s, which then receives this publisher's values through its Subscriber callbacks.
        */
       void subscribe(Subscriber<? super T> s);
}
