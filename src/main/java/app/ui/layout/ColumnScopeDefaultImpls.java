/*
 * Applies the default for weight's fill argument, then forwards the call to the scope's own
 * weight.
 */
package app.ui.layout;

import androidx.compose.ui.Modifier;

public final class ColumnScopeDefaultImpls {
    /**
     * Bit value 2 in mask marks fill as omitted, so a mask of 2 turns a passed false into true. A
     * non-null superCallMarker is rejected before any default is applied.
     */
    public static Modifier weight$default(ColumnScope scope, Modifier modifier, float weight, boolean fill, int mask, Object superCallMarker) {
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: weight");
        }
        if ((mask & 2) != 0) {
            fill = true;
        }

        return scope.weight(modifier, weight, fill);
    }
}
