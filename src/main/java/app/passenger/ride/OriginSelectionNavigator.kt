package app.passenger.ride

import androidx.navigation.NavDirections
import app.feature.FeatureFlags
import app.ride.navigation2.RideNavigationDirections
import app.ride.navigation2.ResourceIds
import taxi.tap30.passenger.OriginScreenParams

/**
 * Returns the action to the new or the classic origin selection view, depending on the
 * `newOrigin` feature flag.
 */
fun actionOriginSelectionView(
    allowEdit: Boolean,
    allowSingleLocation: Boolean,
    params: OriginScreenParams
): NavDirections {
    return if (FeatureFlags.newOrigin.enabled) {
        RideNavigationDirections.actionGlobalNewOriginSelectionView(
            allowEdit,
            allowSingleLocation,
            params
        )
    } else {
        RideNavigationDirections.actionGlobalOriginSelectionView(
            allowEdit,
            allowSingleLocation,
            params
        )
    }
}

/**
 * Resolves the origin selection destination id depending on whether the `newOrigin` feature is enabled.
 */
fun originDestinationId(): Int {
    // Must check the same flag as actionOriginSelectionView. Otherwise this id names a destination
    // other than the one navigated to.
    return if (FeatureFlags.newOrigin.enabled) {
        ResourceIds.new_origin_selection_view
    } else {
        ResourceIds.origin_selection_view
    }
}
