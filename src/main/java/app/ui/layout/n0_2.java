package app.ui.layout;

import a1.Modifier;

import im.Function1;
import im.Function2;

import t1.IntrinsicMeasurable;
import t1.IntrinsicMeasureScope;
import app.ui.layout.LayoutModifier;
import t1.MeasureResult;
import t1.MeasureScope;
import t1.Measurable;

/**
 * Layout modifier that re-declares the element and intrinsic methods, so implementers supply each
 * one.
 */
public interface n0_2 extends LayoutModifier {
    @Override
    boolean all(Function1<? super Modifier.Element, Boolean> predicate);

    @Override
    boolean any(Function1<? super Modifier.Element, Boolean> predicate);

    /**
     * Constraints are packed into one long, both as input and as result.
     */
    long calculateContentConstraints_l58MMJ0(MeasureScope measureScope, Measurable measurable, long constraints);

    @Override
    <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation);

    @Override
    <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation);

    boolean getEnforceIncoming();

    @Override
    int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width);

    @Override
    int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height);

    /**
     * Measures the given measurable under packed long constraints and returns the result.
     */
    @Override
    MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long constraints);

    @Override
    int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width);

    @Override
    int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height);

    @Override
    Modifier then(Modifier other);
}
