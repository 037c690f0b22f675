/*
 * Callback that passes a chosen favourite to the screen's returnSelectedLocation, which acts only
 * when the redesign flag is off.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import app.favorite2.FavoriteItem.RegularFavoriteItem

data class ResultHandler(private val screen: FavoriteListScreen) : (RegularFavoriteItem) -> Unit {
    override fun invoke(it: RegularFavoriteItem) {
        screen.returnSelectedLocation(it)
    }
}
