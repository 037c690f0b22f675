/*
 * Models favorite list entries: singleton placeholders for adding home and work, and a regular
 * item whose display fields are copied from a Favorite when it is built.
 */
package app.favorite2

import com.zalrerex.cartographer.LatLng
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.toLatLng

sealed class FavoriteItem(
	val favoriteViewType: FavoriteViewType,
) {
	object HomeFavoriteItem : FavoriteItem(FavoriteViewType.ADD_HOME)
	object WorkFavoriteItem : FavoriteItem(FavoriteViewType.ADD_WORK)

	data class RegularFavoriteItem(
		val smartLocation: Favorite,
	) : FavoriteItem(FavoriteViewType.REGULAR) {
		val id = smartLocation.id
		val title = smartLocation.title
		val address = smartLocation.place.shortAddress
		val icon = smartLocation.icon.url
		val location = smartLocation.place.location.toLatLng()
		/**
		 * Outside equals and hashCode, which use only smartLocation.
		 */
		var optionSelected = false
		var iconId = smartLocation.iconId
	}
}
