package peyknavigation

import androidx.navigation.NavDirections
import app.ride.navigation2.RideNavigationDirections
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType

/** The parcel contact sheet's action: the add-to-favourite dialog of the ride graph. */
class PeykInfoBottomSheetDirections private constructor() {
    companion object {
        fun actionPeykAddFavoriteDialog(bottomSheetType: PeykBottomSheetType, title: String): NavDirections =
            RideNavigationDirections.actionPeykAddFavoriteDialog(bottomSheetType, title)
    }
}
