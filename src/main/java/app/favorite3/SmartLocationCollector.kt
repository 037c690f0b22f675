/*
 * Flow collector that saves each emitted smart location through the view model's add-favorite use
 * case and publishes the outcome on addFavoriteSingleLive. A success becomes Success with the use
 * case result, and a failure becomes Fail carrying the throwable and its parsed form from
 * errorParser.
 */
package app.favorite3

import app.state.Fail
import app.state.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import taxi.tap30.SmartLocation

class SmartLocationCollector(
  private val scope: CoroutineScope,
  private val viewModel: FavoriteViewModel
) : FlowCollector<SmartLocation> {

  override suspend fun emit(value: SmartLocation) {
    // Stops before the add is attempted if the scope's job is already cancelled.
    scope.ensureActive()
    runCatching { viewModel.addFavoriteUseCase.execute(value) }
      .onSuccess {
        // The outcome is written on the view model's UI dispatcher, not the collecting context.
        withContext(viewModel.uiDispatcher()) {
          viewModel.addFavoriteSingleLive.value = Success(it)
        }
      }
      .onFailure {
        it.printStackTrace()
        withContext(viewModel.uiDispatcher()) {
          viewModel.addFavoriteSingleLive.value =
            Fail(it, viewModel.errorParser.parse(it))
        }
      }
  }
}
