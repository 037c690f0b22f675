package app.ui.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;

/**
 * Scope for aligning children horizontally. ColumnScopeDefaultImpls gives weight a default fill of
 * true.
 */
public interface ColumnScope {
    Modifier align(Modifier modifier, Alignment.Horizontal horizontal);
    Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock);
    Modifier alignBy(Modifier modifier, VerticalAlignmentLine alignmentLine);
    Modifier weight(Modifier modifier, float weight, boolean fill);
}
