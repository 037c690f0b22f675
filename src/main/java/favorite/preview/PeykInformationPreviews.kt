/*
 * Provides Compose preview content for the peyk information form, rendered for the sender role.
 * Two composable lambdas give a 24 dp cross icon and a record-and-continue label. The preview
 * function renders PeykInformation inside PassengerPreview with fresh state holders, no-op
 * callbacks and an idle add-favorite state.
 */
package favorite.preview

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import phone.PhoneNumber
import app.resources4.DrawableIds
import app.resources6.StringIds
import app.state.ComposeState
import app.state.IdleState
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonTextPrimary
import app.ui.theme.subtitle2
import taxi.tap30.passenger.domain.entity.Place

object PeykInformationPreviews {

    /**
     * Draws the same cross drawable used for closing, sized 24 dp with subtitle2 tint; the null
     * content description marks it as decorative for accessibility services.
     */
    val returnIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = DrawableIds.ic_cross_new),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.subtitle2
        )
    }

    /**
     * Label for the record_and_continue string in h1 style with the buttonTextPrimary colour.
     */
    val continueTextComposable: @Composable () -> Unit = {

        Text(
            text = stringResource(StringIds.record_and_continue),
            color = MaterialTheme.colors.buttonTextPrimary,
            style = MaterialTheme.typography.h1
        )
    }


    @Composable
    fun PeykInformationScreenPreview() {
        PassengerPreview {

            // The form is previewed for the Sender role only.
            val role = PeykRole.Sender
            // Holders are built with no arguments and outside remember, so a recomposition
            // replaces them rather than keeping earlier values.
            val name = ComposeState<String>()
            val phone = ComposeState<PhoneNumber>()
            val place = ComposeState<Place>()
            // note fills houseUnit and email fills houseNumber below; the parameter names, not
            // these local names, decide which field each holder backs.
            val note = ComposeState<String>()
            val email = ComposeState<String>()

            // Fixed to a visible form with addFavoriteState at IdleState; change these two values
            // to preview other states.
            PeykInformation(
                role = role,
                fullName = name,
                onFullNameChanged = {},
                phoneNumber = phone,
                onPhoneNumberChanged = {},
                place = place,
                onPlaceChanged = {},
                houseUnit = note,
                onHouseUnitChanged = {},
                houseNumber = email,
                onHouseNumberChanged = {},
                addFavoriteState = IdleState,
                onSubmitClicked = {},
                onAddFavoriteClick = {},
                isVisible = true,
                onErrorShown = {},
                onOpenContactList = {},
                onDismiss = {  },
                modifier = Modifier
            )
        }
    }
}
