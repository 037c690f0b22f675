/*
 * Maps Favorite entities to regular list items and orders them with home and work first.
 */
package app.favorite2

import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon

fun Favorite.mapToFavorite(): FavoriteItem {
	return FavoriteItem.RegularFavoriteItem(this).apply {
		// Replaces the copied iconId with the icon object's id, unlike toUserFavorite.
		iconId = this@mapToFavorite.icon.id
	}
}

// Home first, then work, then all remaining favorites in their original order.
fun List<Favorite>.sortFavorites(): List<Favorite> {
	val sortedArray = mutableListOf<Favorite>()
	
	// Only the first home match is kept; the filter below drops any others.
	this.firstOrNull {
		it.iconId == SmartLocationIcon.HOME.id
	}?.let {
		sortedArray.add(it)
	}
	
	this.firstOrNull {
		it.iconId == SmartLocationIcon.WORK.id
	}?.let {
		sortedArray.add(it)
	}
	
	sortedArray.addAll(this.filter {
		it.iconId != SmartLocationIcon.HOME.id && it.iconId != SmartLocationIcon.WORK.id
	})
	
	return sortedArray
}

fun Favorite.toUserFavorite(): FavoriteItem = FavoriteItem.RegularFavoriteItem(this)
