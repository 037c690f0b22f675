/*
 * Draws the ride-settings list of places: an origin row, then one row per destination with a
 * dotted separator above each, then an optional add-destination button. PlacesListRideSetting
 * reads the view model state, builds localized titles from each destination's index and passes its
 * callbacks down. PlaceRow lays out icon, title and short address, with a trailing slot that holds
 * the edit control. Which control appears depends on isDestinationLocked and canRemoveDestination.
 * Each callback also gets the receiver found at the same index as the destination.
 */
package app.ride.editdestination

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.animation.Circle
import app.delivery.contact.DestinationState
import app.di.DrawableRes
import app.di.InRideSettingsViewModel
import app.di.StringResources
import app.passenger.ui2.PrimaryTextButton
import app.state.Resource
import app.text2.toLocaleOrdinal
import app.compose.safeClickable
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.separator
import app.ui.theme.subtitleLarge
import app.ui.theme.title
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.ride.editdestination.RideSettingsScreen

/**
 * Draws a vertical dotted line of four 2dp dots. Each dot has 5dp of top padding and the column
 * adds 5dp at the bottom, so it is 4 × (5 + 2) + 5 = 33dp tall.
 */
@Composable
internal fun PlaceSeparator(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(bottom = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // vertical dotted line made of four small circles
        repeat(4) {
            Circle(
                color = MaterialTheme.colors.separator,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .size(2.dp)
            )
        }
    }
}



/**
 * Builds the origin row and the destination rows from rideState. Taps do not change state here;
 * they are reported through onAddDestination, onSettingsClicked and onEditDestination, and the
 * caller handles them.
 */
@Composable
fun PlacesListRideSetting(
    rideState: InRideSettingsViewModel.State,
    places: Resource<List<Place>>?,
    modifier: Modifier = Modifier,
    onAddDestination: (title: String) -> Unit,
    onSettingsClicked : (item : RideSettingsScreen.EditItemState,receiver : DeliveryContact?) -> Unit,
     onEditDestination : (editButtonTitle : String, item : DestinationState.Destination,receiver : DeliveryContact? ) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top , horizontalAlignment =Alignment.Start ) {
        // The origin row passes no onClick or content, so tapping it runs the empty default and no
        // edit control is shown.
        PlaceRow(
            title = stringResource(StringResources.origin_format, ""),
            shortAddress = rideState.origin.shortAddress,
            icon = painterResource(DrawableRes.ic_origin_gray),
            )
        val destinations = rideState.destinations
        val receivers: List<DeliveryContact>? = rideState.receivers
        // key(place) ties each row's composition to its Place value rather than to its position in
        // the list.
        destinations.forEachIndexed { index, place ->
            key(place) {
                PlaceSeparator(modifier = Modifier.padding(start= 11.dp))
                // Numbers appear only when there are at least two destinations. With three
                // destinations, index 1 gets the ordinal of 2 for title and the digits of 2 for
                // display. With a single destination both are empty.
                val title = if (destinations.size < 2) ""else (index + 1).toLocaleOrdinal()
                val display = if (destinations.size < 2) ""else (index + 1).toLocaleDigits(false)
                val item = stringResource(StringResources.destination_item_title_descriptor, display)
                val editDestination = stringResource(StringResources.destination_edit_title_descriptor, display)

                val editButtonTitle = stringResource(StringResources.edit_destination_title_descriptor,title)
                // receivers may be null or shorter than destinations, so getOrNull gives a null
                // receiver for any index it lacks.
                val receiver: DeliveryContact? = receivers?.getOrNull(index)
                // Tapping the row body calls the same edit callback as the pen button, but only
                // while the destination is unlocked.
                PlaceRow(
                    title = item,
                    shortAddress = place.shortAddress,
                    icon = painterResource(DrawableRes.ic_destination_gray),
                    onClick = {
                        // A locked destination stays uneditable from its row too.
                        if (!rideState.isDestinationLocked)
                            onEditDestination(editButtonTitle, DestinationState.Destination(place, true),receiver)
                    }
                ) {
                    // A locked destination gets no trailing control at all.
                    if (!rideState.isDestinationLocked) {
                        // When removal is allowed, the dot button sends an EditItemState to
                        // onSettingsClicked, where the settings screen can offer more than
                        // editing. Otherwise the pen button calls onEditDestination directly.
                        if (rideState.canRemoveDestination)
                        {
                            Space(4.dp)
                            DestinationEditButton(
                                onClick = {
                                onSettingsClicked(RideSettingsScreen.EditItemState(editButtonTitle, title, DestinationState.Destination(place,true)),receiver)
                                },
                                digits = display,
                                place = place
                            )
                        }
                        else{

                            DestinationEditPenButton(
                                editButtonTitle = editButtonTitle,
                                onEditDestination = onEditDestination,
                                place = place,
                                receiver = receiver
                            )
                        }
                    }
                }
            }
        }

        // The add button is shown only while another destination can be added and destinations are
        // unlocked. AnimatedVisibility animates it in and out instead of letting it pop.
        AnimatedVisibility(visible = rideState.canAddDestination && !rideState.isDestinationLocked) {
            Column(verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
                Space(24.dp)
                // The title uses the next ordinal. With two destinations it is built from the
                // ordinal of 3, so the new destination is named by its future position.
                val title = stringResource(
                    StringResources.edit_destination_title_descriptor,
                   (destinations.size + 1).toLocaleOrdinal(),
                )
                PrimaryTextButton(onClick = { onAddDestination(title) }) {
                    Text(
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        text = stringResource(StringResources.ride_setting_add_destination_button))
                }
            }
        }
    }
}

/**
 * Passes the same title, place and receiver as a row tap, so both ways of editing reach
 * onEditDestination with the same arguments.
 */
@Composable
private fun DestinationEditPenButton(
    editButtonTitle: String,
    onEditDestination : (editButtonTitle : String, item : DestinationState.Destination,receiver : DeliveryContact? ) -> Unit,
    place: Place,
    receiver: DeliveryContact?
) {
    Image(
        painter = painterResource(DrawableRes.ic_edit_pen),
        contentDescription = stringResource(StringResources.edit_destination_ride_title),
        modifier = Modifier
            .clip(CircleShape)
            .safeClickable(onClick = {
                onEditDestination(editButtonTitle, DestinationState.Destination(place,true),receiver)
            })
    )
}

/**
 * Lays out icon, title, address and trailing content in one clickable row. Both texts stay on one
 * line and end in an ellipsis.
 */
@Composable
fun PlaceRow(
    title: String,
    shortAddress: String,
    icon: Painter,
    modifier: Modifier= Modifier,
    onClick :()->Unit={},
    content: @Composable () -> Unit ={}
) {
    Row(
      modifier = modifier.safeClickable(onClick = onClick),
       horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // The 16dp icon is centered in a fixed 24dp box, so rows line up whatever the icon's own
        // size.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.separator)
            )

        }
        Space(4.dp)
        Text(text = title ,
            style = MaterialTheme.typography.subtitleLarge.copy(color = MaterialTheme.colors.title),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1

        )


        Space(1.dp)

        // weight(1f) lets the address take only the width left over after the other children. A
        // long address is cut short and never pushes the trailing control out of the row.
        Text(text =shortAddress ,
            style =  MaterialTheme.typography.subtitleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
            )
                Space(16.dp)

                // The trailing slot comes after a fixed 16dp gap. For the origin row the slot is
                // the empty default.
                content()
    }
}


@Composable
private fun PlacesListPreview(){
    PassengerPreview {
    }
}

/**
 * Shows the dot icon clipped to a circle, and a tap runs onClick.
 */
@Composable
private fun DestinationEditButton(
    onClick: () -> Unit,
    digits: String,
    place: Place
) {
    Image(
        painter = painterResource(DrawableRes.ic_edit_dot),
        contentDescription = stringResource(StringResources.edit_destination_button_title),
        modifier = Modifier
            .clip(CircleShape)
            .safeClickable(onClick = onClick)
    )
}
