/*
 * Backs the super-app home screen by holding a State with the aggregated EvvoMex result and the
 * current service, and by forwarding URL, grid, logging and service-reset calls to injected
 * collaborators. On creation it starts collecting the current service into State. Callers start
 * the EvvoMex load through viewStarted, locationPermissionChanged or updateEvvoMex, and
 * updateEvvoMex cancels any earlier load job before re-running the use case for each non-null
 * GPS-enabled value. Each outcome of that use case, whether a thrown error, a failure or a value,
 * ends up as Fail or Success in loadableEvvoMex.
 */
package superapp.home

import android.net.Uri
import app.errors2.DefaultErrorParser
import app.executor.AppServiceExecutor
import app.executor.AppServiceTypeHandler
import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import app.ride.request.AggregatedEvvoMexUseCase
import app.qualetor.AggregatedEvvoMex
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import app.superapp.SuperAppInitRepository
import app.superapp2.ServiceGrid
import superapp.AnnouncementBannerSelectLogger
import superapp.NoFavoriteSelectLogger
import superapp.RecentDestinationSelectLogger
import superapp.SuperAppInitException
import superapp.SuperAppInitFailure
import superapp.SuperAppUrlBuilder
import superapp.TwoTapRideSelectLogger
import taxi.tap30.passenger.domain.entity.AppServiceType
import webview.PackUrlProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class SuperAppViewModel(
    private val errorParser: DefaultErrorParser,
    private val aggregatedEvvoMexUseCase: AggregatedEvvoMexUseCase,
    private val setSelectedService: AppServiceTypeHandler,
    private val getTapsiPackUrl: PackUrlProvider,
    private val superAppTwoTapRideSelectEventLoggerUseCase: TwoTapRideSelectLogger,
    private val superAppRecentDestinationSelectEventLoggerUseCase: RecentDestinationSelectLogger,
    private val superAppAnnouncementEventLoggerUseCase: AnnouncementBannerSelectLogger,
    private val noFavoriteSelectEventUseCase: NoFavoriteSelectLogger,
    private val getCurrentServiceUseCase: AppServiceExecutor,
    private val userLocationDataStore: LocationSource,
    private val superAppInitRepository: SuperAppInitRepository,
    private val getTokenizedUrlForWebViewUseCase: SuperAppUrlBuilder,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<SuperAppViewModel.State>(State(), coroutineDispatcherProvider) {
    init {
        observeCurrentService()
    }

    /**
     * The repository must already hold a grid, because a null result makes the !! throw
     * NullPointerException.
     */
    fun getDynamicLayoutComponents(): ServiceGrid = superAppInitRepository.getServiceGrid()!!

    /**
     * loadableEvvoMex starts as Loading, and currentService stays null until the service flow
     * first emits.
     */
    data class State(
        val loadableEvvoMex: Resource<AggregatedEvvoMex> = Loading,
        val currentService: AppServiceType? = null,
    )

    fun getTapsiPackUrl(): Uri = getTapsiPackUrl.execute()

    fun getTokenizedUrl(url: String) =
        getTokenizedUrlForWebViewUseCase.execute(url)

    private suspend fun executeAggregatedEvvoMexUseCase(
        isGpsEnabled: Boolean,
    ) {
        /**
         * A thrown error becomes an ErrorMessageFailure carrying the parsed message, and the early
         * return keeps the fold below from running.
         */
        val aggregatedEvvoMex = runCatching {
            aggregatedEvvoMexUseCase.execute(isGpsEnabled)
        }.getOrElse { throwable ->
            applyState {
                copy(
                    loadableEvvoMex = Fail(
                        SuperAppInitException(
                            SuperAppInitFailure.ErrorMessageFailure(
                                errorParser.parse(throwable)
                            )
                        )
                    )
                )
            }
            return
        }

        /**
         * The first branch wraps the returned failure directly in SuperAppInitException, and the
         * second publishes the value as Success.
         */
        aggregatedEvvoMex.fold({ failure ->
            applyState {
                copy(
                    loadableEvvoMex = Fail(SuperAppInitException(failure))
                )
            }
        }, { evvoMex ->
            applyState { copy(loadableEvvoMex = Success(evvoMex)) }
        })
    }

    /**
     * With collectLatest, a newer service value cancels unfinished handling of the previous one.
     */
    private fun observeCurrentService() = launch {
        withContext(ioDispatcher()) {
            getCurrentServiceUseCase.execute(true).collectLatest { service ->
                applyState { copy(currentService = service) }
            }
        }
    }

    /**
     * Example: with current service A, selecting B in simple view gives false, and selecting A
     * gives true. With no current service, or outside simple view, the result is always true.
     */
    fun isServiceOpenable(selectedService: AppServiceType, simpleView: Boolean) =
        currentState.currentService?.let {
            if (simpleView) {
                selectedService == it
            } else {
                true
            }
        } ?: true


    /**
     * Holds the single running GPS collection, so repeated updateEvvoMex calls do not stack
     * collectors.
     */
    private var evvoMexJob: Job? = null

    fun updateEvvoMex() {
        // Loading is set only once per call, so a reload after a later GPS change leaves the
        // previous result shown until the new one replaces it.
        applyState { copy(loadableEvvoMex = Loading) }
        evvoMexJob?.cancel()
        evvoMexJob = launch {
            withContext(ioDispatcher()) {
                // Reloads the preview each time the GPS state changes
                userLocationDataStore.isGpsEnabledFlow.filterNotNull().collect {
                    executeAggregatedEvvoMexUseCase(it)
                }
            }
        }
    }

    fun locationPermissionChanged(isEnabled: Boolean) {
        if (isEnabled) {
            updateEvvoMex()
        } else {
            // A disabled permission is shown as a ServerFailure without calling the use case.
            applyState {
                copy(
                    loadableEvvoMex = Fail(
                        SuperAppInitException(SuperAppInitFailure.ServerFailure)
                    )
                )
            }
        }
    }

    fun logAnnouncementEvent() = superAppAnnouncementEventLoggerUseCase.execute()

    fun logNoFavoriteSelectEvent() = noFavoriteSelectEventUseCase.execute()

    fun logRecentDestinationEvent() = superAppRecentDestinationSelectEventLoggerUseCase.execute()

    fun logTwoTapRideEvent() = superAppTwoTapRideSelectEventLoggerUseCase.execute()

    /**
     * Passing null clears the selected service type.
     */
    fun resetServiceType() = setSelectedService.execute(null)

    /**
     * Same branching as locationPermissionChanged: an enabled state starts the load, and any other
     * state publishes ServerFailure.
     */
    fun viewStarted(isEnabled: Boolean) {
        if (isEnabled) {
            updateEvvoMex()
        } else {
            applyState {
                copy(
                    loadableEvvoMex = Fail(
                        SuperAppInitException(SuperAppInitFailure.ServerFailure)
                    )
                )
            }
        }
    }
}
