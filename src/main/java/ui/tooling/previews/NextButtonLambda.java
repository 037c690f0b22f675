/*
 * A Compose lambda that draws the text "Next", unless the composer lets it skip.
 * NextButtonPreviews wraps its singleton in a composable lambda instance.
 */
package ui.tooling.previews;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class NextButtonLambda extends Lambda implements Function2 {
    public static final NextButtonLambda INSTANCE = new NextButtonLambda();

    public NextButtonLambda() {
        super(2);
    }

    @Override // im.Function2
    public Object invoke(Object composer, Object num) {
        // The untyped entry point unboxes the int argument, passes it to the typed overload, and
        // returns Unit because Function2 must return an object.
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when the changed flags allow it and the composer is skipping
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every optional styling argument is left at its default, so only the text and the
            // composer are supplied.
            TextKt.Text_fLXpl1I("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                    6, 0, 65534);
        }
    }
}
