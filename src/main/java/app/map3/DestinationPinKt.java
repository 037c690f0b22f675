package app.map3;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.ImageKt;

public final class DestinationPinKt {

    /**
     * Draws the destination pin image. Bit 0 of defaultMask means the caller left out the
     * modifier, which then becomes Modifier.Companion.
     */
    public static final void DestinationPin(Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        Composer restartComposer = composer.startRestartGroup(2096998759);
        // Change flags: forced when the modifier is defaulted, else 4 if it changed, 2 if not
        int useDefault;
        int i;
        if ((defaultMask & 1) != 0) {
            i = changed | 6;
            useDefault = i;
        } else {
            useDefault = changed;
            // The composer is only asked when the caller left the modifier's change bits, mask 14,
            // unset.
            if ((changed & 14) == 0) {
                boolean modifierChanged = restartComposer.changed(modifier);
                useDefault = changed | (1 << (modifierChanged ? 2 : 1));
            }
        }

        if ((useDefault & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if ((defaultMask & 1) != 0) {
                modifier = Modifier.Companion;
            }

            // The modifier's flags move from bits 1–3 to bits 7–9, its slot as Image's third
            // argument; for example, 4 << 6 = 256, which lies inside mask 896.
            ImageKt.Image(PainterResources_androidKt.painterResource(DrawableIds.ic_destination_pin, restartComposer, 0), null, modifier, null, null, 0.0F, null, restartComposer, useDefault << 6 & 896 | 56, 120);
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A restart lambda is only registered when the composer returns a scope.
        if (scope != null) {
            final Modifier capturedModifier = modifier;
            final class DestinationPinUpdater extends Lambda implements Function2 {
                public DestinationPinUpdater() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object flags) {
                    invoke((Composer) composer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int flags) {
                    // Reruns with the same modifier and defaultMask; changed | 1 forces the body
                    // to run rather than be skipped.
                    DestinationPinKt.DestinationPin(capturedModifier, composer, changed | 1, defaultMask);
                }
            }

            scope.updateScope(new DestinationPinUpdater());
        }

    }
}
