package app.order.timeslot;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.IconKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.res2.DrawableRes;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * A stateless composable body, shared through INSTANCE.
 */
public final class EditIconLambda3 extends Lambda implements Function2 {

    public static final EditIconLambda3 INSTANCE = new EditIconLambda3();

    public EditIconLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object p2) {
        // Bridges the generic call by unboxing the flags int; always returns Unit.
        invoke((Composer) obj, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer l_, int i) {
        // Nothing changed since the last composition: skip drawing again
        if ((i & 0xb) == 2 && l_.getSkipping()) {
            l_.skipToGroupEnd();
        } else {
            // The null description marks the icon decorative for accessibility. The last two ints
            // are Compose's changed and default masks.
            IconKt.Icon_ww6aTOc_3(
                PainterResources_androidKt.painterResource(DrawableRes.ic_edit, l_, 0),
                null,
                SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)),
                0,
                l_,
                440,
                8
            );
        }
    }
}
