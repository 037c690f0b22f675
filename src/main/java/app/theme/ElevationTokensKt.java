/*
 * Publishes Elevation tokens to composables through a static composition local.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ElevationTokensKt {
    /**
     * When no provider is present, readers get the default built by
     * LocalElevationsFactory.INSTANCE.
     */
    public static final ProvidableCompositionLocal<Elevation> LocalElevations = CompositionLocalKt.staticCompositionLocalOf(LocalElevationsFactory.INSTANCE);

    public static final ProvidableCompositionLocal<Elevation> getLocalElevations() {
        return LocalElevations;
    }
}
