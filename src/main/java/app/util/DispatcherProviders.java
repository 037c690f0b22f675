/*
 * Supplies a CoroutineDispatcherProvider whose four getters hand out the shared kotlinx
 * Dispatchers for background, immediate, IO and UI work. Callers use the static factory, so the
 * INSTANCE field is not needed to reach it.
 */
package app.util;

import app.flow.CoroutineDispatcherProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProviders {
    public static final int $stable = 0;
    public static final DispatcherProviders INSTANCE = new DispatcherProviders();

    /**
     * Each call builds a new stateless provider, but every instance returns the same library-wide
     * dispatchers, so separate providers still schedule onto the same threads.
     */
    public static final CoroutineDispatcherProvider coroutineDispatcherProvider() {
        return new CoroutineDispatcherProvider() {
            @Override
            public CoroutineDispatcher bgDispatcher() {
                return Dispatchers.getDefault();
            }

            @Override
            public CoroutineDispatcher immediateDispatcher() {
                // Main.immediate runs a block in place when already on the main thread instead of
                // posting it again, which is how it differs from uiDispatcher.
                return Dispatchers.getMain().getImmediate();
            }

            @Override
            public CoroutineDispatcher ioDispatcher() {
                return Dispatchers.getIO();
            }

            @Override
            public CoroutineDispatcher uiDispatcher() {
                return Dispatchers.getMain();
            }
        };
    }
}
