package ui.tooling.previews;

import im.Function2;

import ul.Unit;

import m0.Composer;

import v0.ComposableLambdaKt;

public final class NextButtonPreviews {
    public static final NextButtonPreviews INSTANCE = new NextButtonPreviews();
    /**
     * NextButtonLambda is wrapped once under a fixed key; the getter returns this shared instance.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(38142554, false, NextButtonLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$ui_tooling_release()
    {
        return lambda_1;
    }
}
