/*
 * Builds a preview column of five GalrotixActionBar instances, one for each ActionLayout shape,
 * from small composable slot lambdas. lambda1 is a plain accent-colored strip that fills the extra
 * slot, and lambda2 through lambda10 each render previewGalrotixButton for an action slot.
 */
package app.galrotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import androidx.compose.foundation.layout.ColumnScope

// Composable lambdas used by the GalrotixActionBar preview.

internal object PreviewLambdas {
    /**
     * Full width and 40dp tall in the theme's accent surface color, so the extra slot's bounds
     * show up in the first bar.
     */
    internal val lambda1 = @Composable {
        Spacer(Modifier.fillMaxWidth().height(40.dp).background(AppTheme.colors.surface.accent))
    }

    /**
     * Nine identical button lambdas give each action slot across the five bars its own reference.
     */
    internal val lambda2 = @Composable { previewGalrotixButton() }

    internal val lambda3 = @Composable { previewGalrotixButton() }

    internal val lambda4 = @Composable { previewGalrotixButton() }

    internal val lambda5 = @Composable { previewGalrotixButton() }

    internal val lambda6 = @Composable { previewGalrotixButton() }

    internal val lambda7 = @Composable { previewGalrotixButton() }

    internal val lambda8 = @Composable { previewGalrotixButton() }

    internal val lambda9 = @Composable { previewGalrotixButton() }

    internal val lambda10 = @Composable { previewGalrotixButton() }

    /**
     * The second bar names only action, so ActionWithExtra's extra parameter takes its default.
     */
    internal val lambda11: @Composable ColumnScope.() -> Unit = {
        // Action with extra
        GalrotixActionBar(content = ActionLayout.ActionWithExtra(lambda1, lambda2))
        // Action only
        GalrotixActionBar(content = ActionLayout.ActionWithExtra(action = lambda3))
        // Horizontal two-action
        GalrotixActionBar(content = ActionLayout.TwoActionHorizontal(lambda4, lambda5))
        // Vertical two-action
        GalrotixActionBar(content = ActionLayout.TwoActionVertical(lambda6, lambda7))
        // Three actions
        GalrotixActionBar(content = ActionLayout.ThreeAction(lambda8, lambda9, lambda10))
    }
}
