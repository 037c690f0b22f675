/*
 * A closed set of splash outcomes. Plain objects stand for destinations that need no data, and
 * data classes carry the ride or update info the next screen is given. Because the class is
 * sealed, a when over it can cover every case without an else.
 */
package splash

import app.update.ForceUpdateInfo
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Where the splash screen sends the user once start-up is done.
 */
sealed class SplashDestination {
    object LoginRequired : SplashDestination()
    object RegisterRequired : SplashDestination()
    object HomeReady : SplashDestination()
    object SuperAppReady : SplashDestination()
    data class RideInProgress(val ride: Ride) : SplashDestination()
    object SuperAppFallback : SplashDestination()
    object DeepLinkHome : SplashDestination()
    object GooglePlayUpdate : SplashDestination()
    data class OptionalUpdate(val optionalUpdateInfo: OptionalUpdateInfo) : SplashDestination()
    data class ForceUpdate(val forceUpdateInfo: ForceUpdateInfo) : SplashDestination()
}
