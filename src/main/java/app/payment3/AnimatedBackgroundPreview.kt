/*
 * Holds composable lambdas that draw fixed sample content: a full-size spacer filled with the
 * bottom-sheet background color, a close icon, and a top-up sheet built from canned amounts with
 * callbacks that do nothing. Each lambda is a stored value, so a caller invokes it inside the
 * matching receiver scope, and none of them keeps state between calls.
 */
package app.payment3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import app.di.StringResources
import app.state.ValueState
import app.ui.theme.getBottomSheetBackground

object AnimatedBackgroundPreview {
    /**
     * The AnimatedVisibilityScope receiver means this can only be invoked inside an
     * animated-visibility content block; the fill color is read from the current MaterialTheme at
     * composition.
     */
    internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            Modifier
                .fillMaxSize()
                .background(getBottomSheetBackground(MaterialTheme.colors))
        )
    }

    /**
     * With no receiver, the inferred type is a plain composable function with no arguments.
     */
    internal val lambda2 = @Composable {
        // A null contentDescription leaves the icon without a label for accessibility services.
        androidx.compose.material.Icon(
            painter = painterResource(id = DrawableRes.ic_close),
            contentDescription = null
        )
    }

    /**
     * Four unsorted amounts; with showReset true the reset button shows. visible true shows
     * the sheet.
     */
    internal val lambda3: @Composable ColumnScope.() -> Unit = {
        TipTopUpBottomSheet(
            title = stringResource(id = StringResources.more_charge),
            items = ValueState(listOf(2000, 30000, 4000, 400)),
            resetText = stringResource(id = StringResources.clean_up_charge),
            visible = true,
            showReset = true,
            onSelected = {},
            onResetPressed = {},
            onBackPressed = {}
        )
    }
}
