/*
 * Lays out the bottom of the ride settings screen as two equal-width halves. The price preview
 * sits on the start side and the submit control on the end side. The same pricePreviewState drives
 * both, because the submit control is told whether the price is still loading.
 */
package app.ride.editdestination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.delivery.contact.PricePreviewContent
import app.di.InRideSettingsViewModel
import app.state.Loading
import app.state.Resource
import taxi.tap30.passenger.domain.entity.Place

@Composable
fun RideSettingsBottomSection(
    rideState: InRideSettingsViewModel.State,
    places: Resource<List<Place>>?,
    pricePreviewState: Resource<Long?>,
    modifier: Modifier = Modifier,
    userConfirmed: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both columns have weight 1, so each takes half the row. The paddings mirror each other:
        // 20dp at each outer edge and 16dp + 16dp = 32dp between the two halves.
        Column(
            Modifier
                .weight(1f)
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PricePreviewContent(pricePreviewState = pricePreviewState)
        }

        // The third argument to SubmitRideSetting is false only while the price preview is
        // Loading; every other Resource state passes true.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Submit button column
            SubmitRideSetting(
                rideState, places, pricePreviewState !is Loading, userConfirmed,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
            )
        }
    }
}
