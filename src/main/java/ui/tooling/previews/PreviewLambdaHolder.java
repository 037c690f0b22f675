/*
 * Copies the first lambda of PreviewComposables into a final field when the class loads; later
 * reassignments of the source field do not reach it.
 */
package ui.tooling.previews;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PreviewLambdaHolder {
    public static final Function2<Composer, Integer, Unit> lambda = PreviewComposables.INSTANCE.getLambda_1$ui_tooling_release();
}
