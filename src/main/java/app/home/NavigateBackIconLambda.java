package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.home.DrawableResources;

import androidx.compose.material.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Body of the back-navigation icon. It keeps no state, so the single INSTANCE can be reused
 * wherever the icon appears.
 */
public final class NavigateBackIconLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final NavigateBackIconLambda INSTANCE = new NavigateBackIconLambda();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Entry point for the generic Function2 call. It unboxes the flags, which throws if changed is
        // null, and always returns Unit.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public NavigateBackIconLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The painter and the accessibility description are both resolved through the current
            // composer, so they follow resource changes such as locale.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(DrawableResources.ic_arrow, composer, 0), StringResources_androidKt.stringResource(StringResourceIds.navigate_back_content_description, composer, 0), Modifier.Companion, 0L, composer, 392, 8);
        } else {
            // Needed on the skip path so the composer passes over this group and keeps its group
            // structure balanced.
            composer.skipToGroupEnd();
        }
    }
}
