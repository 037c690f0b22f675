package app.theme;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the default Elevation that LocalElevations hands out when no provider is present.
 */
public final class LocalElevationsFactory extends Lambda<Elevation> implements Function0<Elevation> {
    public static final LocalElevationsFactory INSTANCE = new LocalElevationsFactory();

    @Override
    public final Elevation invoke() {
        // Seven ascending steps in constructor parameter order: 0, 2, 4, 6, 8, 16 and 24 dp.
        return new Elevation(Dp.constructor_impl(0), Dp.constructor_impl(2), Dp.constructor_impl(4), Dp.constructor_impl(6), Dp.constructor_impl(8), Dp.constructor_impl(16), Dp.constructor_impl(24), null);
    }

    public LocalElevationsFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
