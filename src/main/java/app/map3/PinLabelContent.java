/*
 * Composable body that lays out one row for the pin label: an 8 dp black dot, a 4 dp gap and the
 * destination text, all centred vertically, with padding built from 16 dp and 4 dp. It builds the
 * row's layout node by hand. It reads density, layout direction and view configuration from
 * composition locals and sets them on the node before the node's modifier and children are
 * emitted. Every group and node started here is closed in reverse order before invoke returns, and
 * the whole body is skipped when nothing changed.
 */
package app.map3;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import androidx.compose.foundation.layout.Arrangement;
import app.ui.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.BackgroundKt;

public final class PinLabelContent extends Lambda implements Function2 {
    public static final PinLabelContent INSTANCE = new PinLabelContent();

    /**
     * Generic entry point: it unboxes the change flags, calls the typed invoke and returns Unit. A
     * changed argument that is not a Number throws ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Same skip test as OriginPin. For example, 2 & 11 = 2 keeps the previous output when the
        // composer is skipping, while 3 & 11 = 3 always runs the body.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // One value serves as both the padding's second measure and the gap between dot and
            // text, so changing it moves both.
            float smallSpacing = 4;
            Modifier modifier = PaddingKt.padding_VpY3zN4(modifierCompanion, Dp.constructor_impl(16), Dp.constructor_impl(smallSpacing));
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            // Group keys are fixed integers, and every start must pair with an end in reverse
            // order. This outer group is the last one closed, at the bottom of the method.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            // These locals are read on every pass, so the node always receives the current
            // density, direction and view configuration.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion composeUiNodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = composeUiNodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
            // An instanceof test is false for null, so a null applier also reaches invalidApplier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reusing is turned off just for the four property updates and turned back on right
            // after them.
            composer.disableReusing();
            Composer updatedComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(updatedComposer, measurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set_impl_2(updatedComposer, density, composeUiNodeCompanion.getSetDensity());
            Updater.set_impl_2(updatedComposer, layoutDirection, composeUiNodeCompanion.getSetLayoutDirection());
            Updater.set_impl_2(updatedComposer, viewConfiguration, composeUiNodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            // The padding modifier is applied to the node only after the node is set up and before
            // any child is emitted, so the children are laid out inside it.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-678309503);
            @SuppressWarnings("unused") RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The background is applied before the size. RoundedCornerShape(100) rounds fully, so
            // the 8 dp square is drawn as a black circle.
            SpacerKt.Spacer(SizeKt.size_3ABfNKs(BackgroundKt.background_bw27NRU(modifierCompanion, Color.Companion.getBlack_0d7_KjU(), RoundedCornerShapeKt.RoundedCornerShape(100)), Dp.constructor_impl(8)), composer, 0);
            // Gap of smallSpacing, 4 dp, in each dimension between the dot and the text.
            SpacerKt.Spacer(SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(smallSpacing)), composer, 6);
            // Only the string and modifier are given. Every other parameter is a zero or null
            // placeholder, filled with its default through the mask in the last argument.
            TextKt.Text_fLXpl1I(StringResources_androidKt.stringResource(StringResourceIds.destination, composer, 0), modifierCompanion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 48, 0, 65532);
            // Closes the two inner groups, then the node, then the two outer groups, mirroring the
            // order they were opened; unbalanced calls break composition.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
    }

    /**
     * Arity 2 matches the composer and change-flag arguments.
     */
    public PinLabelContent() {
        super(2);
    }
}
