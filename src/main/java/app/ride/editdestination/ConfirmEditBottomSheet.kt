/*
 * Shows a bottom sheet with two actions for one ride destination, edit and delete, each a
 * full-width tappable row with a circular icon and a title built from the item's editTitle.
 * Tapping either row first pops the navigation back stack to close the sheet. It then calls the
 * matching callback with the item's destination and the given delivery contact, which may be null
 * and is passed through unchanged. The edit action also passes editButtonTitle. A Separator line
 * sits between the two rows.
 */
package app.ride.editdestination

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.animation.BottomSheetHandle
import app.compose.gray
import app.delivery.contact.DestinationState
import app.di.DrawableRes
import app.di.StringResources
import app.passenger.ui2.SimpleTextButton
import app.ui.space.Space
import app.ui.theme.backgroundSecondary
import app.ui.theme.bottomSheetPaddings
import app.ui.theme.buttonMediumTextStyle
import app.ui.theme.inputBackgroundError
import app.ui.theme.inputError
import app.ui.theme.title
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.feature.ride.editdestination.RideSettingsScreen

/**
 * Both rows read item with a non-null assertion while composing, so item must be set whenever this
 * sheet is composed. deliveryContact is never read here and is only handed to the callbacks.
 */
@Composable
fun ConfirmEditBottomSheet(
    navHost: NavController,
    item: RideSettingsScreen.EditItemState?,
    deliveryContact: DeliveryContact?,
    onEditClicked: (String, DestinationState.Destination, DeliveryContact?) -> Unit,
    onDeleteClicked: (DestinationState.Destination, DeliveryContact?) -> Unit,
) {
    Column(
        modifier = Modifier
            .bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The handle is centred on its own, while the rest of the column stays start-aligned.
        BottomSheetHandle(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // Popping first means the sheet is already off the back stack when onEditClicked runs, so
        // any navigation in the callback starts from the screen beneath.
        SimpleTextButton(
            onClick = {
                navHost.popBackStack()
                onEditClicked(item!!.editButtonTitle, item.item, deliveryContact)
            }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The edit icon is drawn gray on a 32 dp secondary-background circle and has no
                // content description.
                Image(
                    painter = painterResource(id = DrawableRes.ic_edit_pen),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.backgroundSecondary),
                    colorFilter = ColorFilter.gray
                )
                Space(16.dp)
                Text(
                    text = stringResource(
                        id = StringResources.edit_destination_button_title,
                        item!!.editTitle
                    ),
                    style = MaterialTheme.typography.buttonMediumTextStyle.copy(
                        color = MaterialTheme.colors.title
                    )
                )
            }
        }

        // Inset 16 dp on each side, so the line is narrower than the full-width rows.
        Separator(Modifier.padding(horizontal = 16.dp))

        SimpleTextButton(
            onClick = {
                navHost.popBackStack()
                onDeleteClicked(item!!.item, deliveryContact)
            }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The delete row uses the error palette for the icon background, its tint and the
                // text, where the edit row uses gray and the title color.
                Image(
                    painter = painterResource(id = DrawableRes.ic_delete),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.inputBackgroundError),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.inputError)
                )
                Space(16.dp)
                // Both labels are filled with the same editTitle, and only the string resource
                // differs.
                Text(
                    text = stringResource(
                        id = StringResources.delete_destination_button_title,
                        item!!.editTitle
                    ),
                    style = MaterialTheme.typography.buttonMediumTextStyle.copy(
                        color = MaterialTheme.colors.inputError
                    )
                )
            }
        }
    }
}
