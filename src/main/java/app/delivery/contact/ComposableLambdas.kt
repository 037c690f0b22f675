/*
 * Supplies three fixed composable lambdas: a cross icon, a text label taken from a string
 * resource, and a preview of the InRidePeykInformation form. The icon and the label read their
 * colors from the current MaterialTheme each time they compose, so their look follows whatever
 * theme wraps the caller.
 */
package app.delivery.contact

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.di.DrawableRes
import app.di.StringResources
import app.state.ComposeState
import app.ui.theme.getButtonTextPrimary
import app.ui.theme.getSubtitle2
import androidx.compose.foundation.layout.ColumnScope

object ComposableLambdas {
    /**
     * A 24 dp cross drawable tinted with getSubtitle2 of the theme colors. Its contentDescription
     * is null, so accessibility services treat it as decorative and announce nothing for it.
     */
    internal val iconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.ic_cross_new),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = getSubtitle2(MaterialTheme.colors)
        )
    }
    /**
     * The label text is resolved from the string resource on each composition, colored by
     * getButtonTextPrimary, and drawn in the theme's h1 typography.
     */
    internal val textComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringResources.record_and_continue),
            color = getButtonTextPrimary(MaterialTheme.colors),
            style = MaterialTheme.typography.h1,
        )
    }

    /**
     * The callbacks do nothing, so edits are never written back and every field keeps its initial
     * ComposeState. It can only be invoked with a ColumnScope receiver.
     */
    internal val previewComposable: @Composable ColumnScope.() -> Unit = {
        InRidePeykInformation(
            fullName = ComposeState(),
            onFullNameChanged = {},
            phoneNumber = ComposeState(),
            onPhoneNumberChanged = {},
            place = ComposeState(),
            onPlaceChanged = {},
            houseUnit = ComposeState(),
            onHouseUnitChanged = {},
            houseNumber = ComposeState(),
            onHouseNumberChanged = {},
            onSubmitClicked = {},
            onOpenContactList = {},
            onDismiss = {},
            modifier = Modifier,
        )
    }
}
