/*
 * Supplies Compose preview content for the add-favorite form: two reusable composable lambdas, one
 * drawing an icon and one a text label, plus a preview function that renders AddPeykFavorite
 * inside the PassengerPreview wrapper. The preview builds its own state holders and passes no-op
 * callbacks, so none of the form's events is handled.
 */
package favorite.preview

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import phone.PhoneNumber
import app.resources4.DrawableIds
import app.resources6.StringIds
import app.state.ComposeState
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonTextPrimary
import app.ui.theme.subtitle2
import taxi.tap30.passenger.domain.entity.Place

object AddFavoritePreviews {


    /**
     * Icon lambda sized to 24 dp and tinted with the theme's subtitle2 colour; its
     * contentDescription is null, so accessibility services treat it as decorative.
     */
    val crossIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = DrawableIds.ic_cross_new),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.subtitle2
        )
    }

    /**
     * Label lambda showing the register string in the h1 style, coloured with the theme's
     * buttonTextPrimary colour.
     */
    val registerTextComposable: @Composable () -> Unit = {

        Text(
            text = stringResource(StringIds.register),
            color = MaterialTheme.colors.buttonTextPrimary,
            style = MaterialTheme.typography.h1
        )
    }


    @Composable
    fun AddFavoriteScreenPreview() {
        PassengerPreview {
            // Each holder is created with no arguments and without remember, so every
            // recomposition of this block builds new ones.
            val title = ComposeState<String>()
            val phone = ComposeState<PhoneNumber>()
            val place = ComposeState<Place>()
            val description = ComposeState<String>()
            val address = ComposeState<String>()
            // The holder named description fills houseNumber and the one named address fills
            // houseUnit; the parameter names, not the local names, decide which field each value
            // lands in.
            AddPeykFavorite(
                fullName = title,
                phoneNumber = phone,
                place = place,
                houseNumber = description,
                houseUnit = address,
                onFullNameChanged = {},
                onPhoneNumberChanged = {},
                onAddressChanged = {},
                onHouseNumberChanged = {},
                onHouseUnitChanged = {},
                onContactClicked = {},
                onAddFavoriteClick = {},
                onClearErrors = {},
                onDismiss = {},
                modifier = Modifier,
            )
        }

    }
}
