/*
 * A Compose lambda with an empty body: it renders nothing and only calls skipToGroupEnd when
 * skipping is allowed. PreviewComposables wraps its singleton as the second lambda.
 */
package ui.tooling.previews;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PreviewLambdaTwo extends Lambda implements Function2 {
    public static final PreviewLambdaTwo INSTANCE = new PreviewLambdaTwo();

    public PreviewLambdaTwo() {
        super(2);
    }

    @Override // im.Function2
    public Object invoke(Object composer, Object num) {
        // Unboxes the Number argument to an int for the typed overload, then returns Unit to
        // satisfy the Function2 return type.
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when the changed flags allow it and the composer is skipping
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
