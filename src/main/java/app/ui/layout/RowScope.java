package app.ui.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;

/**
 * Scope for aligning children vertically. RowScopeDefaultImpls gives weight a default fill of true.
 */
public interface RowScope {
        /**
         * Places the child vertically within the row by the given alignment.
         */
        Modifier align(Modifier modifier, Alignment.Vertical alignment);

        /**
         * Aligns by a line position that the block computes from the measured child.
         */
        Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock);

        Modifier alignBy(Modifier modifier, HorizontalAlignmentLine alignmentLine);

        /**
         * Aligns the child on its text baseline.
         */
        Modifier alignByBaseline(Modifier modifier);

        /**
         * Gives the child a share of the space in proportion to its weight, and fill decides
         * whether it must take the whole share.
         */
        Modifier weight(Modifier modifier, float weight, boolean fill);
    }
