/*
 * Zero-argument function wrapper: each invoke calls the wrapped delegate and returns its result
 * unchanged. A null delegate fails only when invoke runs.
 */
package app.map3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DelegatingProvider extends Lambda implements Function0 {
    public final Function0 delegate;

    @Override
    public final Object invoke() {
        return delegate.invoke();
    }

    public DelegatingProvider(Function0 delegate) {
        super(0);
        this.delegate = delegate;
    }
}
