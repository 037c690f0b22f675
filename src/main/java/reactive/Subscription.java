package reactive;

/**
 * Lets a subscriber request n more elements or cancel the stream.
 */
public interface Subscription {
       void request(long n);
       void cancel();
}
