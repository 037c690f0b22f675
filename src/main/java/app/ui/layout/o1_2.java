package app.ui.layout;

import a1.Alignment;
import a1.Modifier;

import im.Function1;

import t1.HorizontalAlignmentLine;
import t1.Measured;

/**
 * Scope for aligning children vertically. n1_2 gives weight a default fill of true.
 */
public interface o1_2 {
        Modifier align(Modifier modifier, Alignment.Vertical alignment);

        Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock);

        Modifier alignBy(Modifier modifier, HorizontalAlignmentLine alignmentLine);

        Modifier alignByBaseline(Modifier modifier);

        Modifier weight(Modifier modifier, float weight, boolean fill);
    }
