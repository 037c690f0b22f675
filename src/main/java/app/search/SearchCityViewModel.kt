/*
 * Drives a city search screen: text passed to searchQueryUpdated feeds a state flow, and a
 * collector started at construction debounces it, runs the search and pairs each result with a
 * formatted distance from its camera coordinate before publishing the list into State. A separate
 * toggle flips the page's visibility between Visible and Hidden in the same State.
 */
package app.search

import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.StatefulFlowViewModel
import app.search.domain.GetDistanceTextUseCase
import app.search.domain.SearchCityUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import search.model.SearchCityItemWithFormattedDistance
import taxi.tap30.passenger.search.domain.model.SearchItemVisibility

class SearchCityViewModel(
    private val searchCityUseCase: SearchCityUseCase,
    private val distanceFromUserLocationFormattedUseCase: GetDistanceTextUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulFlowViewModel<SearchCityViewModel.State>(
        initialState = State(cities = IdleState),
        coroutineContexts = coroutineDispatcherProvider
    ) {

    /**
     * Starts empty, and a StateFlow hands its current value to a new collector, so the listener
     * marks Loading and searches for the empty query right away; assigning an equal value again
     * emits nothing.
     */
    private val searchQueryFlow: MutableStateFlow<String> = MutableStateFlow(value = "")

    init {
        initiateSearchUpdateListener()
    }

    /**
     * mapLatest cancels a search still running when a newer settled query arrives, so typing "Te"
     * then "Teh" within 500 ms marks Loading twice but searches only "Teh".
     */
    private fun initiateSearchUpdateListener() {
        launch {
            execute {
                // Resets the city list on every query change and searches once the input settles
                searchQueryFlow
                    .onEach { applyState { state -> state.copy(cities = Loading) } }
                    .debounce(timeoutMillis = 500L)
                    .mapLatest { query ->
                        return@mapLatest searchCityUseCase.execute(query = query)
                    }
                    .map { citiesState ->
                        return@map citiesState.map { cityItem ->
                            SearchCityItemWithFormattedDistance(
                                item = cityItem,
                                distance = distanceFromUserLocationFormattedUseCase.execute(
                                    coordinate = cityItem.camera
                                )
                            )
                        }
                    }
                    .let { flow -> collectSafely(flow) { cities ->
                        applyState { state ->
                            state.copy(cities = Success(data = cities))
                        }
                    } }
            }
        }
    }

    fun searchQueryUpdated(query: String?) {
        // Null is stored as the empty query, so clearing the field with null and then "" triggers
        // only one search, because the second value equals the first.
        searchQueryFlow.value = query ?: ""
    }

    fun toggleSearchCityPageState() {
        // Any value other than Visible, including Hidden, becomes Visible.
        if (currentState.searchCityPageState == SearchItemVisibility.Visible) {
            applyState { state ->
                state.copy(searchCityPageState = SearchItemVisibility.Hidden)
            }
        } else {
            applyState { state ->
                state.copy(searchCityPageState = SearchItemVisibility.Visible)
            }
        }
    }

    /**
     * cities goes from IdleState to Loading on every query change, then to Success once that
     * query's search finishes.
     */
    data class State(
        val cities: Resource<List<SearchCityItemWithFormattedDistance>>,
        val searchCityPageState: SearchItemVisibility = SearchItemVisibility.Visible
    )
}
