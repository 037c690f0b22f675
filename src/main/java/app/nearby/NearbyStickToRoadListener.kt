/*
 * Asks the stick-to-road handler to conditionally snap on each nearby update, but only while the
 * stickToRoad feature flag is enabled.
 */
package app.nearby

import app.feature.FeatureFlags
import app.map.NearbyListener
import app.map.StickToRoadHandler
import nearby.viewmodel.AbstractNearbyViewModel

class NearbyStickToRoadListener(private val stickToRoad: StickToRoadHandler) : NearbyListener() {

    override fun nearbyReceived(nearbyData: AbstractNearbyViewModel.State) {
        // The flag is read on every callback, so a change applies from the next update.
        if (FeatureFlags.stickToRoad.enabled) {
            stickToRoad.conditionalStickToRoad(nearbyData)
        }
    }
}
