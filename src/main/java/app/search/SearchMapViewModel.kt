/*
 * Runs a place search for a map screen and keeps its results in SearchMapState as Loading, Success
 * or Fail. Query text and camera location go into a state flow that is deduplicated, debounced,
 * merged with a one-off initial search and run on the IO dispatcher. The first successful
 * empty-query result is cached with its location and reused for later empty queries at that same
 * location. Favourites are filtered again whenever the text or the in-memory favourites change. A
 * separate integer LiveData records which search-view mode the screen is in.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import memory.InMemoryFavoritesProvider
import app.search.domain.FilterFavoriteUseCase
import app.search.domain.SearchInteractor
import app.search.domain.SearchSelectFeedbackScheduler
import app.state.Loading
import app.state.Fail
import app.state.Success
import app.viewmodel.BaseStatefulViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.model.SearchMapState
import search.model.SearchResultItem
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import java.util.concurrent.CancellationException

/**
 * emitOriginOnStart decides whether init starts the initial empty search; useNewSearchApi picks
 * the version string passed to each search.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class SearchMapViewModel(
    private val emitOriginOnStart: Boolean = true,
    private val useNewSearchApi: Boolean,
    val cameraLocation: Coordinates,
    private val searchQueryCoroutineUseCase: SearchInteractor,
    private val searchSelectFeedbackUseCase: SearchSelectFeedbackScheduler,
    private val errorParser: DefaultErrorParser,
    private val getInMemoryFavorites: InMemoryFavoritesProvider,
    private val userLocationDataStore: LocationSource,
    private val filterFavoriteUseCase: FilterFavoriteUseCase,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseStatefulViewModel<SearchMapState>(SearchMapState(), coroutineDispatcherProvider) {
    
    var validOriginAddress: Place? = null
    
    // Results of the first empty query, reused whenever the query becomes empty again
    private var searchResults: List<SearchResultItem>? = null
    /**
     * The cache is reused only when an incoming empty query's coordinates equal this value
     * exactly.
     */
    private var searchResultsLocation: Coordinates? = null
    
    /**
     * Holds the untrimmed text and is only updated for non-null text; as a StateFlow it ignores a
     * value equal to the current one, so retyping identical text does not filter favourites again.
     */
    private val searchTextFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Trimmed query, or null when blank, paired with its location; stays null until the first
     * searchQuery call and is filtered out until then.
     */
    private val queryWithLocationFlow: MutableStateFlow<Pair<String?, Coordinates>?> =
        MutableStateFlow(null)
    
    /**
     * Emitting initialSearchState a second time changes nothing, because a StateFlow drops values
     * equal to its current one, so only the first emit starts a search.
     */
    private val viewCreatedFlow: MutableStateFlow<Pair<String?, Coordinates>?> =
        MutableStateFlow(null)
    private val initialSearchState: Pair<String?, Coordinates> = Pair(null, cameraLocation)
    
    /**
     * Starts at StateSearchNothing (-1) until one of the update methods picks a mode.
     */
    private val searchViewStateMutable: MutableLiveData<Int> = MutableLiveData(StateSearchNothing)
    val stateOfSearchView: LiveData<Int> = searchViewStateMutable

    
    /**
     * The collectors are launched before the initial emit so the search pipeline is in place to
     * receive it.
     */
    init {
        setupSearchFlow()
        setUpFavorites()
        observeFavorites()
        launch {
            if (emitOriginOnStart) viewCreatedFlow.emit(initialSearchState)
        }
    }

    
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeFavorites() {
        // Filters again with the current text whenever the favourites in memory change (a list loaded or
        // added after this view model was made).
        launch {
            getInMemoryFavorites.execute(this).collect {
                val filteredFavorites =
                    filterFavoriteUseCase.execute(searchTextFlow.value, this)
                applyState { it.copy(favorites = Success(filteredFavorites)) }
            }
        }
    }


    private fun setUpFavorites() {
        launch {
            searchTextFlow
                .collect { query ->
                    val filteredFavorites = filterFavoriteUseCase.execute(query, this)
                    applyState { it.copy(favorites = Success(filteredFavorites)) }
                }
        }
    }

    
    private fun setupSearchFlow() {
        launch {
            withContext(ioDispatcher()) {
                // Both sources feed one pipeline, so the initial search and typed queries share
                // the Loading reset, the caching and the cancellation.
                merge(
                    // called when the view is created
                    viewCreatedFlow.filterNotNull(),
                    // called when the search query is updated
                    queryWithLocationFlow
                        .filterNotNull()
                        .distinctUntilChanged()
                        .debounce { pair ->
                            if (pair.first.isNullOrBlank()) 0L
                            else SearchDebounceTime
                        }
                )
                    .onEach {
                        // Results are reset to Loading before each search so the previous
                        // query's results are not shown while the new one loads.
                        applyState { state -> state.copy(searchResultItemLocations = Loading) }
                    }
                    .transformLatest { (query, coordinates) ->
                        if (query.isNullOrEmpty() && searchResults != null && coordinates == searchResultsLocation) {
                            // An empty query at the cached location reuses the cached first empty-query
                            // results instead of calling the search again. transformLatest cancels a still-running
                            // search when a newer query arrives.
                            emit(runCatching { searchResults!! })
                        } else {
                            // runCatching turns a failed search into a Result, so the error
                            // reaches onFailure and the flow keeps running for later queries.
                            emit(runCatching {
                                searchQueryCoroutineUseCase.coroutine(
                                    query = query,
                                    cameraLocation = coordinates,
                                    version = if (useNewSearchApi) "2" else "1.1"
                                )
                            })
                        }
                    }
                    .catch {
                        // Cancellation from transformLatest ends the flow quietly; any other error
                        // is thrown again.
                        if (it !is CancellationException) {
                            throw it
                        }
                    }.collect { result ->
                        result.onSuccess { places ->
                            if (queryWithLocationFlow.value?.first.isNullOrEmpty() && searchResults == null) {
                                searchResults = places
                                // Falls back to cameraLocation when no query has been sent yet,
                                // which is the case for the initial search from viewCreatedFlow.
                                searchResultsLocation = queryWithLocationFlow.value?.second ?: cameraLocation
                            }
                            applyState { state -> state.copy(searchResultItemLocations = Success(places)) }
                        }.onFailure { error ->
                            if (error !is CancellationException) {
                                // Log error
                                error.printStackTrace()
                                // Stores both the raw error and the parsed version from
                                // errorParser so the screen can show it.
                                applyState { state ->
                                    state.copy(
                                        searchResultItemLocations = Fail(
                                            error,
                                            errorParser.parse(error)
                                        )
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    
    /**
     * Starts the search first, then records the raw text in state; locationIconClicked later reads
     * that stored text.
     */
    fun onSearchTextChanged(text: String, cameraLocation: Coordinates) {
        searchQuery(text, cameraLocation)
        applyState { state -> state.copy(searchQuery = text) }
    }

    
    /**
     * "  cafe " is searched as "cafe" and "   " becomes a null query; a null text leaves
     * searchTextFlow and the favourites as they were.
     */
    fun searchQuery(text: String?, cameraLocation: Coordinates) {
        text?.let {
            searchTextFlow.value = it
        }
        queryWithLocationFlow.value = text?.run {
            trim().ifBlank { null }
        } to cameraLocation
    }

    /** The location button of the search bar: the current query is searched again around [clickedLatLng]. */
    fun locationIconClicked(clickedLatLng: Coordinates) {
        // If the text and location equal the last pair sent, distinctUntilChanged drops the
        // request and no new search runs.
        searchQuery(currentState.searchQuery, clickedLatLng)
    }

    fun searchViewIsCreated() {
        // Has no effect when init has already emitted initialSearchState, because the StateFlow
        // already holds that value.
        launch { viewCreatedFlow.emit(initialSearchState) }
    }

    fun updateStateToDefault() {
        searchViewStateMutable.value = StateSearchDefault
    }

    fun updateStateToDestinationDefaultState() {
        searchViewStateMutable.value = StateSearchDestinationDefault
    }

    fun updateStateToDestinationState() {
        searchViewStateMutable.value = StateSearchDestination
    }

    fun updateStateToFavoriteState() {
        searchViewStateMutable.value = StateSearchFavorite
    }

    fun updateStateToOriginDefaultState() {
        searchViewStateMutable.value = StateSearchOriginDefault
    }

    fun updateStateToOriginState() {
        // Origin mode does not replace origin-default mode once it has been set.
        if (searchViewStateMutable.value != StateSearchOriginDefault) {
            searchViewStateMutable.value = StateSearchOrigin
        }
    }

    /**
     * Sends selection feedback on the IO dispatcher; failures are caught and ignored, and nothing
     * is written to state.
     */
    fun userSelectedResult(result: SearchResultItem) {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    searchSelectFeedbackUseCase.coroutine(result)
                }
            }
        }
    }

    companion object {
        /**
         * Debounce time in milliseconds for non-blank queries.
         */
        const val SearchDebounceTime = 600L

        /**
         * Integer codes used as the values of stateOfSearchView.
         */
        const val StateSearchNothing = -1
        const val StateSearchDefault = 0
        const val StateSearchOrigin = 1
        const val StateSearchOriginDefault = 2
        const val StateSearchDestination = 3
        const val StateSearchDestinationDefault = 4
        const val StateSearchFavorite = 5
    }
}
