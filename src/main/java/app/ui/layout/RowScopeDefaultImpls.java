/*
 * Supplies the default for weight's fill argument, then calls the scope's own weight.
 */
package app.ui.layout;

import androidx.compose.ui.Modifier;

public final class RowScopeDefaultImpls {
    /**
     * When bit value 2 is set in mask, fill was omitted and becomes true. A non-null
     * superCallMarker throws before any default is applied.
     */
    public static Modifier weight$default(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object superCallMarker) {
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: weight");
        }
        if ((mask & 2) != 0) {
            fill = true;
        }
        return scope.weight(modifier, weight, fill);
    }
}
