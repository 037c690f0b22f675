/*
 * Builds one composable lambda when the class loads by wrapping NextButtonLambda.INSTANCE under a
 * fixed integer key, and returns it from the getter. The field is static but not final, so
 * reassigning it changes what the getter returns.
 */
package ui.tooling.previews;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class NextButtonPreviews {
    public static final NextButtonPreviews INSTANCE = new NextButtonPreviews();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(38142554, false, NextButtonLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$ui_tooling_release()
    {
        return lambda_1;
    }
}
