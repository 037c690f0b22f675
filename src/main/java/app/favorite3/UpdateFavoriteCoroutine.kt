/*
 * Holds one update request; run() sends the stored UpdateSmartLocation and scope to the view
 * model's change-favorite use case.
 */
package app.favorite3

import kotlinx.coroutines.CoroutineScope
import taxi.tap30.UpdateSmartLocation

class UpdateFavoriteCoroutine(
  private val viewModel: FavoriteViewModel,
  private val location: UpdateSmartLocation,
  private val scope: CoroutineScope
) {
  suspend fun run() {
    viewModel.changeFavoriteUseCase.execute(location, scope)
  }
}
