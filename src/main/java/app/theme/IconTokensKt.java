/*
 * Publishes Icon tokens to composables through a static composition local.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class IconTokensKt {
    /**
     * Because the local is static, changing the provided value recomposes the whole subtree below
     * the provider.
     */
    public static final ProvidableCompositionLocal<Icon> LocalIcons = CompositionLocalKt.staticCompositionLocalOf(LocalIconsFactory.INSTANCE);

    public static final ProvidableCompositionLocal<Icon> getLocalIcons() {
        return LocalIcons;
    }
}
