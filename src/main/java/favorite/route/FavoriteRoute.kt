/*
 * Defines the route strings for the favorite screens as a sealed hierarchy. Each route exposes its
 * fixed pattern through routeName, and routes that take arguments add a navigate helper that
 * builds the concrete path.
 */
package favorite.route

import taxi.tap30.Favorite

sealed class FavoriteRoute {
    object FavoriteListRoute : FavoriteRoute() {
        fun routeName(): String = "favorite/list"
    }

    object FavoriteAddRoute : FavoriteRoute() {
        fun routeName(): String = "favorite/add"
    }

    object FavoriteAddDeliveryTitleRoute : FavoriteRoute() {
        fun routeName(): String = "favorite/add-delivery-title"
    }

    data class UpdateFavoriteRoute(val smartLocation: Favorite) : FavoriteRoute() {
        fun navigate(): String = UpdateFavoriteRoute.routeName()

        companion object {
            fun routeName(): String = "favorite/update"
        }
    }

    data class ConfirmRemoveFavoriteRoute(val smartLocation: Favorite) : FavoriteRoute() {
        /**
         * Fills the {id} placeholder in the pattern, for example 42 gives favorite/remove/42;
         * smartLocation is not part of the path.
         */
        fun navigate(favoriteId: Int): String = routeName().replace("{id}", favoriteId.toString())

        companion object {
            fun routeName(): String = "favorite/remove/{id}"
        }
    }

    data class ConfirmDuplicateFavoriteRoute(val smartLocation: Favorite) : FavoriteRoute() {
        companion object {
            fun navigate(): String {
                return routeName()
            }

            fun routeName(): String = "favorite/duplicate"
        }
    }
}
