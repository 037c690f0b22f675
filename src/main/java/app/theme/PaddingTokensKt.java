/*
 * Publishes Padding tokens to composables through a static composition local.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class PaddingTokensKt {
    /**
     * Reads without a provider fall back to LocalPaddingFactory.INSTANCE, and a newly provided
     * value recomposes the whole subtree.
     */
    public static final ProvidableCompositionLocal<Padding> LocalPadding = CompositionLocalKt.staticCompositionLocalOf(LocalPaddingFactory.INSTANCE);

    public static final ProvidableCompositionLocal<Padding> getLocalPadding() {
        return LocalPadding;
    }
}
