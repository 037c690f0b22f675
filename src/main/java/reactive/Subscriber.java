/*
 * Callbacks a Publisher invokes: subscription handoff, each element, failure and completion.
 */
package reactive;

public interface Subscriber<T> {
       void onSubscribe(Subscription s);
       void onNext(T t);
       void onError(Throwable t);
       void onComplete();
}
