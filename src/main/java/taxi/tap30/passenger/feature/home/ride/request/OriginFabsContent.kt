/*
 * Lays out the floating controls over the origin map: a map attribution pinned bottom-start and
 * OriginFabs. The OriginFabs callbacks are routed to small action objects built from the
 * RideRequestScreen.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.animation.MapboxAttribution
import app.home2.OriginFabs

@Composable
public fun OriginFabsContent(screen: RideRequestScreen) {
    // These are plain constructor calls with no remember, so the action objects are rebuilt on
    // every recomposition.
    val locationAction = OriginFabsLocationAction(screen)
    val center = OriginFabsCenterAction(screen)
    val openFragmentSheetAction = SafetyDialogOpener(screen)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .composed { this },
    ) {
        MapboxAttribution(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 8.dp, bottom = 1.dp),
        )
        OriginFabs(
            bottomSpace = screen.getBottomHeight(),
            onInitialLocationUpdated = {
                locationAction(it)
            },
            onLocationRequestClicked = { center(it) },
            openFragmentSheetAction = {
                openFragmentSheetAction()
            },
        )
    }
}
