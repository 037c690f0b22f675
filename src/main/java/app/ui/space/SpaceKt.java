/*
 * Emits a Spacer with the modifier SpaceComposable.squareModifier builds from size, skipping the
 * work when size is unchanged and the composer allows skipping.
 */
package app.ui.space;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpaceKt {
    public static final void Space_8Feqmps(final float size, Composer composer, final int $changed) {
        int $dirty;
        Composer $composer = composer.startRestartGroup(878495937);
        // Bits masked by 14 describe size; if unset, the composer is asked, recording 4 when size
        // changed or 2 when equal. E.g. $changed 0 with an equal size gives $dirty 2.
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer.changed(size) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // 2 & 11 is 2, so that case may skip; any changed or forced bit redraws.
        if (($dirty & 11) != 2 || !$composer.getSkipping()) {
            SpacerKt.Spacer(SpaceComposable.squareModifier(size), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer changed) {
                    invoke(composer2, changed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed) {
                    // OR-ing 1 sets bit 0, which mask 11 includes, so the restarted call never
                    // skips.
                    SpaceKt.Space_8Feqmps(size, composer2, $changed | 1);
                }
            });
        }
    }
}
