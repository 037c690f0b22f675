/*
 * Draws one settings row for a return trip to the origin. The row holds a round-trip icon, a title
 * and a switch, laid out left to right inside a column. The switch shows rideState.hasReturn,
 * reports taps through onChanged, and is disabled while rideState.isDestinationLocked is true. A
 * preview renders the row with the shared fixture state.
 */
package app.ride.editdestination

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.gray
import app.di.DrawableRes
import app.di.InRideSettingsViewModel
import app.di.StringResources
import app.state.Resource
import app.state.Success
import app.ui.space.Space
import app.animation.Switch
import app.ui.theme.PassengerPreview
import app.ui.theme.bodyActionable
import app.ui.theme.title
import taxi.tap30.passenger.domain.entity.Place

@Composable
fun ReturnToOriginSetting(
    rideState: InRideSettingsViewModel.State,
    places: Resource<List<Place>>?,
    modifier: Modifier = Modifier,
    onChanged: (checked: Boolean) -> Unit
) {
    // The outer column always gets a plain Modifier; the caller's modifier is applied to the inner
    // row instead.
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = DrawableRes.ic_round_trip_black_color),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = if (rideState.hasReturn) ColorFilter.gray else null
            )
            Space(4.dp)
            Text(
                text = stringResource(StringResources.edit_destination_ride_title),
                style = MaterialTheme.typography.bodyActionable.copy(color = MaterialTheme.colors.title)
            )
            // Weight 1 takes all the width left after the icon, gap and title, which pushes the
            // switch to the row's end.
            Spacer(Modifier.weight(1f))
            // Checked is read from rideState, so the value sent through onChanged has to come back
            // as a new state before the switch shows it.
            Switch(
                checked = rideState.hasReturn,
                onToggle = onChanged,
                enabled = !rideState.isDestinationLocked,
            )
        }
    }
}

@Composable
fun ReturnToOriginSettingPreview() {
    PassengerPreview {
        // Feeds the fixture state and a single fixture place; the toggle callback does nothing.
        ReturnToOriginSetting(
            rideState = rideSettingViewModelState,
            places = Success(listOf(place)),
            onChanged = {

            },
        )
    }
}
