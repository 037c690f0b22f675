/*
 * Builds three composable lambdas when the class loads, each wrapping the singleton of
 * PreviewLambdaOne, PreviewLambdaTwo or PreviewLambdaThree under its own integer key. Each one is
 * returned by its own getter. PreviewLambdaHolder reads the first one through INSTANCE.
 */
package ui.tooling.previews;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PreviewComposables {

    public static final PreviewComposables INSTANCE = new PreviewComposables();
    /**
     * Static fields initialize in declaration order, so INSTANCE already exists when these run.
     * They are not final, so each getter returns whatever its field holds at the time of the call.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1432133447, false, PreviewLambdaOne.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(5797419, false, PreviewLambdaTwo.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-804738851, false, PreviewLambdaThree.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$ui_tooling_release()
    {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$ui_tooling_release()
    {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$ui_tooling_release()
    {
        return lambda_3;
    }
}
