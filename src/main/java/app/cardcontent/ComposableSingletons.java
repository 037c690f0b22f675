/*
 * Holds one shared composable lambda wrapping EmptyContentLambda, so callers reuse a single
 * instance; the static field is built once at class load and returned by the getter.
 */
package app.cardcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1021081014,
            false, EmptyContentLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$compose_release() {
        return lambda_1;
    }
}
