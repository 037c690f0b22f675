/*
 * Holds one shared composable lambda that renders nothing: emptyContent wraps EmptyContent, whose
 * generic invoke unboxes its arguments and calls the typed invoke.
 */
package superapp.home;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class HomeComposables {
    public static final HomeComposables INSTANCE = new HomeComposables();

    /**
     * Wraps the EmptyContent singleton once, with a fixed key and tracking off, so every caller
     * gets the same static instance.
     */
    public static Function2<Composer, Integer, Unit> emptyContent = (Function2) ComposableLambdaKt.composableLambdaInstance(2140521006, false, EmptyContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getEmptyContent() {
        return emptyContent;
    }

    public static final class EmptyContent extends Lambda implements Function2 {
        public static final EmptyContent INSTANCE = new EmptyContent();

        public EmptyContent() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Bridges the erased Function2 call: it casts the composer, unboxes the changed flags,
            // and always returns Unit.
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        // Emits no content; only skips the group when recomposition allows it
        public final void invoke(Composer composer, int changed) {
            // Skips only when the flags masked with 0xb equal 2 and the composer reports skipping;
            // otherwise it falls through with nothing to emit.
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
    }
}
