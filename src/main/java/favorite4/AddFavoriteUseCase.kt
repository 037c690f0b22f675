/*
 * Adds a favorite by its runtime type: a PeykSmartLocation goes to the Peyk use case, and any
 * other Favorite is cast to SmartLocation for the regular one.
 */
package favorite4

import favorite.regular.AddFavorite
import peyk.favorite.usecase.AddPeykFavoriteUseCase
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.SmartLocation

/**
 * This wraps [AddFavorite] and [AddPeykFavoriteUseCase]
 */
class AddFavoriteUseCase(
    private val addPeykFavoriteUseCase: AddPeykFavoriteUseCase,
    private val addRegularFavoriteUseCase: AddFavorite
) : FavoriteUseCase<Favorite> {
    override suspend fun execute(favorite: Favorite): Favorite {
        // A Favorite that is neither type fails the cast with ClassCastException.
        return when (favorite) {
            is PeykSmartLocation -> {
                addPeykFavoriteUseCase.execute(favorite)
            }

            else -> addRegularFavoriteUseCase.execute(favorite as SmartLocation)
        }
    }
}
