/*
 * Loads the driver's profile picture as a circle-cropped bitmap into the ride image target for
 * each current ride once driver search is over. It loads only when the update check approves that
 * ride id and picture URL pair.
 */
package app.notification.showup

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import ridestate.GetRideUseCase
import ride.usecase.RideImageTarget
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R

class UpdateProfileBitmapUseCase(
    private val context: Context,
    private val rideUseCase: GetRideUseCase,
    private val profileBitmapDataStore: RideImageTarget,
    private val checkToUpdateProfileBitmapUseCase: CheckToUpdateProfileBitmapUseCase
) {

    suspend operator fun invoke() {
        rideUseCase.ride.filterNotNull().filter {
            // Rides with status FINDING_DRIVER never reach the picture check.
            it.status != RideStatus.FINDING_DRIVER
        }.collectLatest { ride ->
            val pictureUrl = ride.driver?.profile?.pictureUrl ?: ""
            // collectLatest cancels the previous block when a newer ride arrives, and a missing
            // picture URL reaches the check as an empty string.
            if (checkToUpdateProfileBitmapUseCase.execute(ride.id, pictureUrl))
                // Glide receives the raw nullable URL, not the empty fallback, and the grey
                // placeholder is shown while loading and on error.
                Glide
                    .with(context)
                    .asBitmap()
                    .load(ride.driver?.profile?.pictureUrl)
                    .circleCrop().apply(
                        RequestOptions().placeholder(R.drawable.ic_driver_placeholder_grey)
                            .error(R.drawable.ic_driver_placeholder_grey)
                    )
                    .into(profileBitmapDataStore)
        }
    }

}
