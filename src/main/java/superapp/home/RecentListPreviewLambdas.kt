/*
 * Previews RecentListComponent inside PassengerPreview with three fixed recent locations and a
 * no-op click handler.
 */
package superapp.home

import androidx.compose.runtime.Composable
import app.qualetor.AggregatedEvvoMex.SmartLocation
import app.ui.theme.PassengerPreview
import taxi.tap30.passenger.domain.entity.Coordinates

@Composable
fun RecentListComponentPreview() {
    PassengerPreview {
        RecentListComponent(
            recents = buildList {
                add(SmartLocation(location = Coordinates.fixture, title = "title 1", iconUrl = ""))
                add(SmartLocation(location = Coordinates.fixture, title = "title 2", iconUrl = ""))
                add(SmartLocation(location = Coordinates.fixture, title = "title 3", iconUrl = ""))
            },
            onRecentItemClicked = {},
        )
    }
}
