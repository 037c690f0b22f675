/*
 * Keeps composable lambdas as properties of one object, so each is built once and can be handed to
 * any slot that takes composable content. The icon and text lambdas read their strings from
 * resources and their colours and type styles from MaterialTheme when composed, so they follow
 * whichever theme wraps the caller. One lambda has a ColumnScope receiver and can only be invoked
 * inside a column.
 */
package app.ride.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.di.StringResources
import app.state.IdleState
import app.ui.theme.getDisableGray
import app.ui.theme.disabledSubtitle
import app.ui.theme.getH1Bold
import app.ui.theme.getOnButton
import app.ui.theme.getSubTitle2
import androidx.compose.foundation.layout.ColumnScope

// Shared composable lambdas used by the Tara wallet registration screen and its preview.
object TaraPreviewLambdas {

    /**
     * A null contentDescription marks this back icon as decorative, so accessibility services skip
     * it. The tint is the theme's primary colour.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.ic_back_primary),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )

    }

    /**
     * fillMaxWidth is what makes TextAlign.Center visible, because text is centred only within its
     * own measured width.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResources.activation_of_tara_wallet),
            modifier = Modifier.fillMaxWidth(),
            color = getOnButton(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = getH1Bold(MaterialTheme.typography)
        )

    }

    /**
     * Pairs with lambda_4: both use the phone_number string, here as the visible label and there
     * as the icon's content description.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResources.phone_number),
            color = getSubTitle2(MaterialTheme.colors),
            style = MaterialTheme.typography.disabledSubtitle
        )

    }

    /**
     * The size is fixed at 24 dp and the tint is the theme's disabled grey, so the icon always
     * looks inactive.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.ic_phone_number_disabled),
            contentDescription = stringResource(StringResources.phone_number),
            modifier = Modifier.size(24.dp),
            tint = getDisableGray(MaterialTheme.colors)
        )

    }

    /**
     * Receiver type ColumnScope limits this lambda to that scope. It shows the registration form in
     * IdleState, and every callback is a no-op, so taps and typing change nothing.
     */
    internal val lambda_5: @Composable ColumnScope.() -> Unit = {
        BralaVexRegistration(
            phoneNumber = "",
            registerState = IdleState,
            modifier = Modifier,
            onActivatePressed = {},
            onTACClicked = {},
            onBackPressed = {}
        )

    }
}
