/*
 * Drives an address search screen with two paths that share the pin coordinate. Typed queries are
 * debounced and searched near the current pin, with results going into State.searchedResults.
 * Moving the pin reverse-geocodes it into State.pinAddress, and picking a search result sets
 * pinAddress from its title. The query collector is started once, from init.
 */
package order.ordersubmission

import app.flow.CoroutineDispatcherProvider
import app.order.SearchByQueryUseCase
import app.plate.model.Coordinate
import app.plate.model.OriginInfoResponse
import app.plate.model.SearchResult
import app.plate.model.SearchResultItem
import app.update.Async
import app.update.Failed
import app.update.InFlight
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import geolocation.ReverseGeoLocate
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAddressViewModel(
  private val geoLocate: SearchByQueryUseCase,
  private val reverseGeoLocate: ReverseGeoLocate,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StateViewModel<SearchAddressViewModel.State>(
  initialState = State(), dispatcherProvider = coroutineDispatcherProvider,
) {

  data class State(
    val pinAddress: Async<String> = Uninitialized,
    val searchedResults: Async<SearchResult> = Uninitialized,
  )

  /**
   * Starting at null, which filterNotNull drops, means nothing is searched until the first query
   * arrives.
   */
  private val searchQuery = MutableStateFlow<String?>(null)

  private val debounceMillis = 200L

  val defaultCoordinate = Coordinate(35.788174, 51.375443)

  /**
   * Every search passes this as its second argument, so results follow the most recently set pin.
   */
  private var pinCoordinate: Coordinate = defaultCoordinate

  init {
    observeSearchQuery()
  }

  fun addressedQueried(query: String) {
    searchQuery.value = query
  }

  private fun observeSearchQuery() {
    launch {
      withContext(ioDispatcher()) {
        // With the 200 ms debounce, typing "ab" then "abc" within 200 ms emits only "abc"; the
        // blank check runs again below because onEach only updates state.
        searchQuery
          .filterNotNull()
          .debounce(debounceMillis)
          .onEach { query ->
            // A blank query clears the results; any other one marks them pending until the search returns
            if (query.isBlank()) {
              applyState { it.copy(searchedResults = Uninitialized) }
            } else {
              applyState { it.copy(searchedResults = InFlight) }
            }
          }
          .collectLatest { query ->
            if (query.isBlank()) return@collectLatest
            // collectLatest cancels a running search when a newer query arrives, and the isActive
            // check stops that cancellation from being stored as Failed.
            runCatching {
              geoLocate(query, pinCoordinate)
            }.onSuccess { searchResult ->
              applyState { it.copy(searchedResults = Loaded(searchResult)) }
            }.onFailure { throwable ->
              if (currentCoroutineContext().isActive) applyState { it.copy(searchedResults = Failed(throwable)) }
            }
          }
      }
    }
  }

  /**
   * Only the address changes here; there is no reverse lookup and pinCoordinate stays as it was.
   */
  fun onSearchResultClicked(searchResult: SearchResultItem) {
    applyState { it.copy(pinAddress = Loaded(searchResult.title)) }
  }

  fun pinLocationChanged(coordinate: Coordinate) {
    // Storing the pin before the lookup means a search that starts meanwhile already uses the new
    // pin.
    pinCoordinate = coordinate

    launch {
      // The state becomes InFlight on the launching dispatcher, and only the lookup itself moves
      // to the IO dispatcher.
      applyState { it.copy(pinAddress = InFlight) }

      runCatching {
        withContext(ioDispatcher()) {
          reverseGeoLocate(coordinate = coordinate)
        }
      }.onSuccess { response: OriginInfoResponse ->
        applyState { it.copy(pinAddress = Loaded(response.place.shortAddress)) }
      }.onFailure { throwable ->
        applyState { it.copy(pinAddress = Failed(throwable)) }
      }
    }
  }
}
