package app.ui.layout;

import a1.Alignment;
import a1.Modifier;

import im.Function1;

import t1.Measured;
import t1.VerticalAlignmentLine;

/**
 * Scope for aligning children horizontally. u_2 gives weight a default fill of true.
 */
public interface v_2 {
    Modifier align(Modifier modifier, Alignment.Horizontal horizontal);
    Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock);
    Modifier alignBy(Modifier modifier, VerticalAlignmentLine alignmentLine);
    Modifier weight(Modifier modifier, float weight, boolean fill);
}
