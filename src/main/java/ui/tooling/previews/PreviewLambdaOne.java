/*
 * A Compose lambda with an empty body: it draws nothing and only calls skipToGroupEnd when the
 * composer allows skipping. PreviewComposables wraps its singleton as the first lambda.
 */
package ui.tooling.previews;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PreviewLambdaOne extends Lambda implements Function2 {
    public static final PreviewLambdaOne INSTANCE = new PreviewLambdaOne();

    public PreviewLambdaOne() {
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
