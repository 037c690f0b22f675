/*
 * Draws the origin pin image as a restartable composable. It works out whether the modifier
 * changed, and skips drawing when nothing changed and the composer allows skipping. Otherwise it
 * paints DrawableIds.ic_origin_pin with the given modifier, or the default one when the modifier
 * was omitted. After the restart group closes, it registers an updater, so Compose can run
 * OriginPin again later with the same modifier and masks.
 */
package app.map3;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.ImageKt;

public final class OriginPinKt {

    public static final void OriginPin(Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        Composer restartComposer = composer.startRestartGroup(678826789);
        // Change flags: forced when the modifier is defaulted, else 4 if it changed, 2 if not
        int changedFlags;
        // Bit 1 of defaultMask means the caller left out the modifier, so its change bits are
        // forced on.
        if ((defaultMask & 1) != 0) {
            changedFlags = changed | 6;
        } else {
            changedFlags = changed;
            // (changed & 14) == 0 means the caller passed no change state for the modifier, so it
            // is compared here instead.
            if ((changed & 14) == 0) {
                boolean modifierChanged = restartComposer.changed(modifier);
                changedFlags = changed | (1 << (modifierChanged ? 2 : 1));
            }
        }

        // Masking with 11 keeps bits 1, 2 and 8. An unchanged modifier gives 2 & 11 = 2 and may
        // skip, and a defaulted one gives 6 & 11 = 2 as well. A changed modifier gives 4 & 11 = 0,
        // so the image is drawn again.
        if ((changedFlags & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if ((defaultMask & 1) != 0) {
                modifier = Modifier.Companion;
            }

            // Shifting by 6 and masking with 896 moves the modifier's change bits up to the slot
            // for Image's third argument. For example, 4 << 6 = 256 survives the & 896 unchanged.
            ImageKt.Image(PainterResources_androidKt.painterResource(DrawableIds.ic_origin_pin, restartComposer, 0), null, modifier, null, null, 0.0F, null, restartComposer, changedFlags << 6 & 896 | 56, 120);
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // Only a non-null scope can be recomposed later, so the updater is registered only in that
        // case.
        if (scope != null) {
            final Modifier capturedModifier = modifier;
            final class OriginPinUpdater extends Lambda implements Function2 {
                public OriginPinUpdater() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object flags) {
                    invoke((Composer) composer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int flags) {
                    // The rerun keeps the caller's defaultMask and the captured modifier, and sets
                    // the lowest bit of changed.
                    OriginPinKt.OriginPin(capturedModifier, composer, changed | 1, defaultMask);
                }
            }

            scope.updateScope(new OriginPinUpdater());
        }

    }
}
