/*
 * Draws the edit drawable as a 24 dp icon during composition, reached through the Function2
 * wrapper that EditIconComposables builds from this singleton.
 */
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

public final class EditIconLambda2 extends Lambda implements Function2 {

    public static final EditIconLambda2 INSTANCE = new EditIconLambda2();

    public EditIconLambda2() {
        super(2);
    }

    /**
     * Generic Function2 entry: unboxes the changed flags, delegates to the typed overload and
     * returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Nothing changed since the last composition: skip drawing again
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            // Reached only when the masked flags equal 2 and the composer also reports it may
            // skip; any other case draws the icon again.
            composer.skipToGroupEnd();
        } else {
            // A null content description gives the icon no spoken label, and the size modifier
            // fixes it at 24 by 24 dp.
            IconKt.Icon_ww6aTOc_3(
                PainterResources_androidKt.painterResource(DrawableRes.ic_edit, composer, 0),
                null,
                SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)),
                0,
                composer,
                440,
                8
            );
        }
    }
}
