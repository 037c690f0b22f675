/*
 * Layout modifier contract that adds two members to the inherited ones: computing content
 * constraints from a measure scope, a measurable and incoming constraints, and a
 * getEnforceIncoming flag. The modifier-chain methods and the intrinsic and measure methods are
 * redeclared unchanged from LayoutModifier. Constraints travel as packed long values, in and out.
 */
package app.ui.layout;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import app.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;

public interface n0_2 extends LayoutModifier {
    @Override
    boolean all(Function1<? super Modifier.Element, Boolean> predicate);

    @Override
    boolean any(Function1<? super Modifier.Element, Boolean> predicate);

    /**
     * Takes and returns constraints in the same packed long form that measure_3p2s80s receives.
     */
    long calculateContentConstraints_l58MMJ0(MeasureScope measureScope, Measurable measurable, long constraints);

    /**
     * Folds the modifier elements starting from the outermost one, and foldOut folds them in the
     * opposite order.
     */
    @Override
    <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation);

    @Override
    <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation);

    boolean getEnforceIncoming();

    /**
     * Each intrinsic query fixes one dimension, the width or the height argument, and returns the
     * other dimension in pixels.
     */
    @Override
    int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width);

    @Override
    int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height);

    @Override
    MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long constraints);

    @Override
    int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width);

    @Override
    int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height);

    @Override
    Modifier then(Modifier other);
}
