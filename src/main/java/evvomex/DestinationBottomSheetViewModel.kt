/*
 * Holds the destination bottom sheet state, which starts from empty defaults and fills its
 * favorites list from a provider's flow once the view model is created.
 */
package evvomex

import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.fenbenix.InitialStateViewModel
import memory.InMemoryFavoritesProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import taxi.tap30.Favorite
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.ride.request.smart_preview.PreviewMode

class DestinationBottomSheetViewModel(
    private val getFavorites: InMemoryFavoritesProvider,
    dispatcherProvider: CoroutineDispatcherProvider
) :
    InitialStateViewModel<DestinationBottomSheetViewModel.State>(
        initialState = State(),
        dispatcherProvider = dispatcherProvider
    ) {
    val evvoMexState = MutableStateFlow<PreviewMode?>(null)

    override fun onCreate() {
        super.onCreate()
        launch {
            // The launched coroutine's scope goes to the provider. Each emitted list replaces only
            // the favorites in a copied State, so smartPreviews and originSuggestions keep their
            // values.
            getFavorites.execute(this)
                .collect { favorites ->
                    applyState {
                        copy(favorites = favorites)
                    }
                }
        }
    }

    data class State(
        val smartPreviews: Resource<List<EvvoMex>> = IdleState,
        val favorites: List<Favorite> = emptyList(),
        val originSuggestions: List<SuggestedLocation> = emptyList()
    )

    companion object {
        const val locationTimeout = 5000L
    }
}
