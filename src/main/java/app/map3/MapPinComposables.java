/*
 * Holds the composable lambda that draws the pin label. PinLabelContent is wrapped once, when the
 * class loads, under a fixed group key, and the getter returns that same shared instance on every
 * call.
 */
package app.map3;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MapPinComposables {
    public static final MapPinComposables INSTANCE = new MapPinComposables();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(90716522, false, PinLabelContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$composemap_release() {
        return lambda_1;
    }
}
