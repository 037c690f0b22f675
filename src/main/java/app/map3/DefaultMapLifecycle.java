/*
 * Shared singleton lifecycle: each of its three callbacks forwards to MapLifecycle.DefaultImpls,
 * whose shown bodies are empty, so every callback does nothing.
 */
package app.map3;

public final class DefaultMapLifecycle implements MapLifecycle {
    public static final DefaultMapLifecycle INSTANCE = new DefaultMapLifecycle();

    @Override
    public void onAttached() {
        MapLifecycle.DefaultImpls.onAttached(this);
    }

    @Override
    public void onRemoved() {
        MapLifecycle.DefaultImpls.onRemoved(this);
    }

    @Override
    public void onCleared() {
        MapLifecycle.DefaultImpls.onCleared(this);
    }
}
