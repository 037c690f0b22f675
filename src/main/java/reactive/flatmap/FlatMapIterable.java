/*
 * Turns the single success value of a SingleSource into an Iterable and replays its items to a
 * Reactive Streams subscriber, honouring backpressure. subscribeActual wraps the downstream in
 * FlatMapIterableSubscriber, which is both the SingleObserver handed to the source and the
 * Subscription handed to the downstream. onSuccess stores the iterator in current and calls drain;
 * request adds to requested and also calls drain, so either call may start emission. drain uses
 * the inherited integer as a work counter so only one thread emits at a time. When the consumer
 * asks for async fusion, it pulls items through poll instead.
 */
package reactive.flatmap;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;

/**
 * Maps the success value of the source SingleSource into an Iterable
 * and emits its items to the downstream Reactive Stream based on the
 * request of the downstream.
 *
 * @param <T> the upstream value type
 * @param <R> the type of the items emitted by the Iterable
 */
public final class FlatMapIterable<T, R> extends Flowable<R> {

    public final SingleSource<T> source;

    public final Function<? super T, ? extends Iterable<? extends R>> mapper;

    public FlatMapIterable(SingleSource<T> source,
                               Function<? super T, ? extends Iterable<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
        // Each subscription gets its own subscriber, so the iterator and request counts are never
        // shared between subscribers.
        source.subscribe(new FlatMapIterableSubscriber<>(s, mapper));
    }

    /**
     * Holds the iterator between the success signal and downstream requests, so items are handed
     * out only as fast as they are requested.
     */
    public static final class FlatMapIterableSubscriber<T, R> extends BasicIntQueueSubscription<R> implements SingleObserver<T> {

        private static final long serialVersionUID = -8938804753851907758L;

        public final Subscriber<? super R> downstream;

        public final Function<? super T, ? extends Iterable<? extends R>> mapper;

        public Disposable upstream;

        /**
         * Outstanding downstream demand; Long.MAX_VALUE means unbounded and switches drain to
         * emitAll.
         */
        public final AtomicLong requested;

        /**
         * Null until onSuccess sees a non-empty iterator; poll or clear set it back to null, which
         * is what isEmpty reports.
         */
        public volatile Iterator<? extends R> current;

        public volatile boolean cancelled;

        /**
         * Set once requestFusion accepts ASYNC; drain then only signals readiness instead of
         * emitting items.
         */
        public boolean outputFused;

        public FlatMapIterableSubscriber(Subscriber<? super R> downstream,
                                  Function<? super T, ? extends Iterable<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable, so onSubscribe reaches the downstream at most
            // once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            Iterator<? extends R> iter;
            boolean b;

            try {
                // A throw from the mapper, iterator() or the first hasNext() becomes onError;
                // fatal errors are rethrown by throwIfFatal.
                iter = mapper.apply(value).iterator();

                b = iter.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // An empty Iterable completes at once without storing an iterator, so later requests
            // find nothing to emit.
            if (!b) {
                downstream.onComplete();
                return;
            }

            // The iterator is stored before drain, so a drain already running from request picks
            // it up when it loops on the missed count.
            current = iter;
            drain();
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // add caps the sum at Long.MAX_VALUE instead of overflowing.
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public int requestFusion(int mode) {
            // Only async fusion is offered; a sync-only request gets NONE and the normal
            // request-driven path is used.
            if ((mode & ASYNC) != 0) {
                outputFused = true;
                return ASYNC;
            }
            return NONE;
        }

        @Override
        public void clear() {
            current = null;
        }

        @Override
        public boolean isEmpty() {
            return current == null;
        }

        /**
         * Emits every remaining item with no demand accounting; drain calls it only when demand is
         * unbounded. Cancellation is checked before and after each onNext.
         */
        public void emitAll(Subscriber<? super R> downstream, Iterator<? extends R> it) {
            boolean b;

            for (;;) {
                if (cancelled) {
                    return;
                }

                R v;

                try {
                    v = it.next();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                downstream.onNext(v);

                if (cancelled) {
                    return;
                }

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                if (!b) {
                    downstream.onComplete();
                    break;
                }
            }
        }

        @Override
        public R poll() throws Exception {
            Iterator<? extends R> a = current;
            if (a != null) {
                // Nulls from the iterator are turned into an exception instead of being passed on
                // as items.
                R result = ObjectHelper.requireNonNull(a.next(), "The iterator returned a null value");
                // Clearing after the last item makes isEmpty true as soon as nothing is left.
                if (!a.hasNext()) {
                    current = null;
                }
                return result;
            }
            return null;
        }

        public void drain() {
            // Only the call that raises the counter from 0 runs the loop; other calls only add to
            // the count, and the running loop sees them at addAndGet.
            if (getAndIncrement() != 0) {
                return;
            }

            Subscriber<? super R> downstream = this.downstream;
            Iterator<? extends R> it = current;

            // In fused mode only signal availability; the consumer polls the items itself.
            if (outputFused && it != null) {
                downstream.onNext(null);
                downstream.onComplete();
                return;
            }

            // Number of drain calls this pass accounts for; subtracting it at the end tells
            // whether more calls arrived meanwhile.
            int missed = 1;
            for (;;) {

                if (it != null) {
                    long r = requested.get();
                    // Unbounded demand skips per-item counting and hands off to emitAll.
                    if (r == Long.MAX_VALUE) {
                        emitAll(downstream, it);
                        return;
                    }

                    long e = 0L;

                    // Emits up to the demand read at loop start. For example, with r = 3 and a
                    // five-item iterator, three items go out, e becomes 3 and produced takes
                    // requested back to 0; a later request(2) emits the last two and completes.
                    while (e != r) {
                        if (cancelled) {
                            return;
                        }

                        R v;

                        try {
                            v = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null value");
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            downstream.onError(ex);
                            return;
                        }

                        downstream.onNext(v);

                        if (cancelled) {
                            return;
                        }
                        e++;

                        boolean b;

                        try {
                            b = it.hasNext();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            downstream.onError(ex);
                            return;
                        }

                        if (!b) {
                            downstream.onComplete();
                            return;
                        }
                    }
                    // produced subtracts only what was emitted, so demand added during the loop is
                    // kept.
                    if (e != 0) {
                        BackpressureHelper.produced(requested, e);
                    }
                }

                // Zero means no request or onSuccess came in during this pass, so the loop can
                // exit.
                missed = addAndGet(-missed);

                if (missed == 0) {
                    return;
                }
                // On the first pass the iterator may not have been set yet; it is read again so a
                // value set by onSuccess meanwhile is used.
                if (it == null) {
                    it = current;
                }
            }
        }
    }
}
