package reactive;

/**
 * Both a {@link Subscriber} of T and a {@link Publisher} of R.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {}
