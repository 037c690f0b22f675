/*
 * Supplies a CoroutineDispatcherProvider that routes background work to Dispatchers.Default, I/O
 * to Dispatchers.IO and UI work to Dispatchers.Main. Each call to coroutineDispatcherProvider
 * creates a new anonymous provider, while the dispatchers it returns come from the shared
 * Dispatchers object.
 */
package app.coroutines;

import flow.CoroutineDispatcherProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineDispatcherProviders {
    public static final int $stable = 0;
    public static final CoroutineDispatcherProviders INSTANCE = new CoroutineDispatcherProviders();

    public static final CoroutineDispatcherProvider coroutineDispatcherProvider() {
        return new CoroutineDispatcherProvider() {
            @Override
            public CoroutineDispatcher bgDispatcher() {
                return Dispatchers.getDefault();
            }

            @Override
            public CoroutineDispatcher immediateDispatcher() {
                // Main.immediate runs a resumed coroutine at once when already on the main thread
                // instead of posting it.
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
