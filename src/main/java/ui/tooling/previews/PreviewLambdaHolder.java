package ui.tooling.previews;

import im.Function2;

import m0.Composer;

import ul.Unit;

public final class PreviewLambdaHolder {
    /**
     * Copied once at class initialization, so later reassignment of PreviewComposables.lambda_1 is
     * not seen here.
     */
    public static final Function2<Composer, Integer, Unit> lambda = PreviewComposables.INSTANCE.getLambda_1$ui_tooling_release();
}
