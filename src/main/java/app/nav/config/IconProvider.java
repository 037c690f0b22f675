/*
 * Supplies a vector icon from inside a composable call. Each implementation is a stateless
 * singleton reached through INSTANCE. Each one wraps its icon lookup in a replaceable composer
 * group, so the read is tracked as one unit during recomposition.
 */
package app.nav.config;

import app.icons.EditIconKt;
import app.theme.AppTheme;
import app.theme.IconsRegularSet;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

public interface IconProvider {
    /**
     * The changed argument carries the caller's recomposition flags, but neither implementation
     * here reads it.
     */
    ImageVector getIcon(Composer composer, int changed);

    public final class EditIconProvider implements IconProvider {
        public static final int $stable = 0;
        public static final EditIconProvider INSTANCE = new EditIconProvider();

        @Override
        public ImageVector getIcon(Composer composer, int changed) {
            // The start call must pair with the end call before the return, or the composer's
            // group structure is left unbalanced.
            composer.startReplaceableGroup(260023905);
            ImageVector edit = EditIconKt.getEdit(IconsRegularSet.INSTANCE);
            composer.endReplaceableGroup();
            return edit;
        }
    }

    public final class FilledOptionIconProvider implements IconProvider {
        public static final int $stable = 0;
        public static final FilledOptionIconProvider INSTANCE = new FilledOptionIconProvider();

        @Override
        public ImageVector getIcon(Composer composer, int changed) {
            composer.startReplaceableGroup(172222045);
            // The option icon comes from the theme's filled icon set, which is read through the
            // composer so that theme changes reach this call.
            ImageVector option = AppTheme.INSTANCE.getIcons(composer, 6).getFilled().getOption();
            composer.endReplaceableGroup();
            return option;
        }
    }
}
