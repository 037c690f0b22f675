package superapp.home

import androidx.compose.runtime.Composable
import app.qualetor.AggregatedEvvoMex.SmartLocation2
import taxi.tap30.passenger.domain.entity.Coordinates

@Composable
fun RecentListComponentPreview() {
    PassengerPreview {
        RecentListComponent(
            recentList = buildList {
                add(SmartLocation2(location = Coordinates.fixture, title = "title 1", description = ""))
                add(SmartLocation2(location = Coordinates.fixture, title = "title 2", description = ""))
                add(SmartLocation2(location = Coordinates.fixture, title = "title 3", description = ""))
            },
            onRecentRideClick = {},
        )
    }
}
