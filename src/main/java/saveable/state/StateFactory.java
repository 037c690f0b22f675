/*
 * A shared zero-argument function object whose every invoke builds a new StateRegistryImpl, so
 * callers never share a registry through it.
 */
package saveable.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateFactory extends Lambda<StateRegistryImpl> implements Function0<StateRegistryImpl> {
    public static final StateFactory INSTANCE = new StateFactory();

    public StateFactory() {
        super(0);
    }

    @Override
    public final StateRegistryImpl invoke() {
        return new StateRegistryImpl(null, 1, null);
    }
}
