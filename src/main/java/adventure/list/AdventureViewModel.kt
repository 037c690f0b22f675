/*
 * Drives a paged adventure list: active adventures are fetched page by page from the repository,
 * and once a page comes back short, one page of archived adventures is appended and paging stops.
 * Every public entry point funnels into loadAdventures, which reads the current PagedResource
 * state and the activeExhausted and archivedLoaded flags to pick the next request. It does nothing
 * while a load is in progress. Fetches run on the IO dispatcher inside runCatching, and failures
 * keep the items already held so a later call can retry.
 */
package adventure.list

import app.state.LoadingResource
import app.state.PagedResource
import app.state.PagedResourceFailure
import app.state.PagedResourceInitial
import app.state.PagedResourceLoaded
import app.state.PagedResourceLoading
import app.state.PagedResourceRequest
import app.state.toFailed
import app.state.toLoaded
import app.state.toLoading
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.api.AdventureRepository
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus

class AdventureViewModel(
    private val adventureRepository: AdventureRepository
) : InitialStateViewModel<AdventureViewState>(AdventureViewState()) {
    /**
     * Set when an active page, the first one included, comes back short.
     */
    var activeExhausted = false
    /**
     * Set once the archived request succeeds; together with activeExhausted it makes
     * loadAdventures return without fetching. A failed archived request leaves it false, so the
     * next call retries the archived fetch.
     */
    var archivedLoaded = false


    /**
     * After a failure the state is neither loading nor initial, so this resumes whichever stage
     * the two flags point to.
     */
    fun retryAdventureList() {
        launch {
            loadAdventures()
        }
    }

    suspend fun loadInitialAdventures() {
        applyState { copy(adventureList.toLoading()) }

        initialActiveAdventures()

        // A short first page means there are no more active adventures, so archived ones follow
        if (!currentState.adventureList.hasMorePages) {
            // If the first request failed, the state is not loaded and nothing more is fetched
            // here; archived adventures follow only a successful short page.
            if (currentState.adventureList !is PagedResourceLoaded<*>) {
                return
            } else {
                activeExhausted = true
                loadArchivedAdventures()
            }
        }
    }

    suspend fun loadAdventures() {
        // Nothing is started while a load is still in progress
        when (currentState.adventureList) {
            is LoadingResource<*>,
            is PagedResourceLoading<*> -> {
            }
            else -> {
                // After the first load, the flags choose the branch: active pages until one is
                // short, then a single archived fetch, then nothing.
                when (currentState.adventureList) {
                    is PagedResourceRequest<*>,
                    is PagedResourceInitial<*> -> loadInitialAdventures()
                    else -> {
                        if (activeExhausted) {
                            if (archivedLoaded) {
                                return
                            } else {
                                loadArchivedAdventures()
                            }
                        } else {
                            loadActiveAdventure()
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests page current + 1, for example page 1 after the initial page 0, and appends the
     * result to the items already held.
     */
    suspend fun loadActiveAdventure() {
        applyState { copy(adventureList.toLoading()) }
        val activeAdventures =
            withContext(ioDispatcher()) {
                kotlin.runCatching {
                    adventureRepository.getActiveAdventures(
                        currentState.adventureList.page + 1,
                        limit
                    )
                }
            }

        when {
            // The failure state keeps the accumulated items and the current page, so a retry
            // requests the same page again.
            activeAdventures.isFailure -> {
                val error = checkNotNull(activeAdventures.exceptionOrNull())
                applyState {
                    copy(
                        PagedResourceFailure(
                            currentAdventures(),
                            error,
                            page = currentState.adventureList.page,
                            limit = limit
                        )
                    )
                }
                error.printStackTrace()
            }
            else -> {
                val adventures =
                    checkNotNull(activeAdventures.getOrNull()).filter { it.status != AdventureStatus.TODO }
                applyState {
                    copy(
                        adventureList.toLoaded(
                            currentAdventures() + adventures,
                            currentState.adventureList.page + 1,
                            adventures.size,
                            activeAdventures.getOrThrow().isFullPage()
                        )
                    )
                }
                // A short page means the active adventures are exhausted; continue with archived ones
                activeExhausted = !activeAdventures.getOrThrow().isFullPage()
                if (activeExhausted) {
                    loadArchivedAdventures()
                }
            }
        }
    }

    /**
     * Always requests page 0 with the same limit and sets hasMorePages to false, so archived
     * adventures contribute at most one page.
     */
    suspend fun loadArchivedAdventures() {
        applyState { copy(adventureList.toLoading()) }
        val archivedAdventures = withContext(ioDispatcher()) {
            kotlin.runCatching {
                adventureRepository.getArchivedAdventures(0, limit)
            }
        }

        if (archivedAdventures.isSuccess) {
            archivedLoaded = true
            applyState {
                copy(
                    adventureList.toLoaded(
                        currentAdventures() + checkNotNull(archivedAdventures.getOrThrow()),
                        currentState.adventureList.page + 1,
                        checkNotNull(archivedAdventures.getOrThrow()).size,
                        false
                    )
                )
            }
        } else {
            // archivedLoaded stays false on this path, so loadAdventures retries the archived
            // request next time.
            val error = checkNotNull(archivedAdventures.exceptionOrNull())
            error.printStackTrace()
            applyState {
                copy(
                    PagedResourceFailure(
                        currentAdventures(),
                        error,
                        page = currentState.adventureList.page,
                        limit = limit
                    )
                )
            }
        }
    }

    /**
     * A page is full only at exactly limit items; 7 of 10 means the source has nothing further.
     */
    private fun List<Adventure>.isFullPage(): Boolean {
        return this.size == limit
    }

    /**
     * Fetches page 0 without setting the loading state itself, which loadInitialAdventures does
     * first; the stored page becomes -1 + 1 = 0 from the initial request state.
     */
    suspend fun initialActiveAdventures() {
        val activeAdventures =
            withContext(ioDispatcher()) {
                kotlin.runCatching {
                    adventureRepository.getActiveAdventures(0, limit)
                }
            }

        when (activeAdventures.isSuccess) {
            true -> {
                applyState {
                    copy(
                        adventureList.toLoaded(
                            checkNotNull(activeAdventures.getOrThrow())
                                .filter { item -> item.status != AdventureStatus.TODO },
                            currentState.adventureList.page + 1,
                            checkNotNull(activeAdventures.getOrThrow()).size,
                            activeAdventures.getOrThrow().isFullPage()
                        )
                    )
                }
            }
            else -> {
                val error = checkNotNull(activeAdventures.exceptionOrNull())
                applyState { copy(adventureList.toFailed(error, null)) }
                error.printStackTrace()
            }
        }
    }

    /**
     * Declared after the flags so they are initialized before the first load is launched at
     * construction.
     */
    internal var initialJob: Job = launch {
        loadAdventures()
    }


    companion object {
        const val limit = 10
    }

    /**
     * Returns the held items, or an empty list when the state carries no data, so appending also
     * works on the first page.
     */
    fun currentAdventures(): List<Adventure> {
        return currentState.adventureList.data.orEmpty()
    }

    /**
     * Returns the Job so callers can wait for or cancel this load; the current state decides
     * whether anything is fetched.
     */
    fun loadMoreAdventures(): Job {
        return launch {
            loadAdventures()
        }
    }
}

/**
 * Starts as a request at page -1 so the first fetch's page + 1 gives page 0.
 */
data class AdventureViewState(
    val adventureList: PagedResource<List<Adventure>> =
        PagedResourceRequest(-1, AdventureViewModel.limit)
)
