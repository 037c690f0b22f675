/*
 * Runs app startup in a view model. onCreate starts core-services init, a Google Play services
 * check, TAC change observation, a payment setting check and two update calls. A Play status of 0
 * leads to the super-app init request; on success a destination is picked from the current ride
 * and posted through destinationLiveData, and on failure handleError maps the error to a
 * destination, a splash state or a reported Fail. SplashViewState.splashState goes from IdleState
 * to Loading, then to Success or Fail, and Loading also blocks overlapping init requests.
 */
package app.startup2

import android.content.Context
import analytics2.Analytics2
import analytics2.Exception as AnalyticsExceptionEvent
import analytics2.report
import app.account.AccountManager2
import app.apierror.consumeAsError
import app.data.util.error
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import retrofit2.HttpException
import app.passenger.local.TacRepository
import app.passenger.ride.UserRepository
import payment2.Action
import storage.ApplicationStorage
import ridestate.GetRideUseCase
import app.splash.AppOpenEventTracker
import app.splash.CloudMessagingTokenHandler
import app.splash.CoreServicesUpdater
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import app.superapp.CoreServicesInitUseCase
import usecase.SuperAppInitUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.api.AppConfigApi
import sms.SingleLiveEvent
import taxi.tap30.api.NetworkError
import taxi.tap30.passenger.domain.entity.Ride
import splash.SplashDestination

class SplashViewModel(
    context: Context,
    private val appRepository: AppConfigApi,
    private val accountManager: AccountManager2,
    private val userRepository: UserRepository,
    private val checkGooglePlay: PlayServicesAvailabilityUseCase,
    private val tacRepository: TacRepository,
    private val destinationBuilder: SocketStateHolder,
    private val getRideStatusV22Interface: ApplicationStorage,
    private val getPaymentSetting: Action,
    private val appOpenEventLoggerUseCase: AppOpenEventTracker,
    private val errorParser: DefaultErrorParser,
    private val userLocationDataStore: LocationSource,
    private val getSuperAppInitUseCase: SuperAppInitUseCase,
    private val getRideUseCase: GetRideUseCase,
    private val fetchCoreServicesInitUseCase: CoreServicesInitUseCase,
    private val updateCoreServicesUseCase: CoreServicesUpdater,
    private val updateFCMTokenUseCase: CloudMessagingTokenHandler,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<SplashViewModel.SplashViewState>(
    SplashViewState(), coroutineDispatcherProvider
) {
    /**
     * Carries the navigation targets that end startup: the ride-based destination, LoginRequired
     * after account deletion, ForceUpdate and GooglePlayUpdate.
     */
    val destinationLiveData = SingleLiveEvent<SplashDestination>()

    fun checkGooglePlayServices() {
        launch {
            // A failed availability check is only printed, so no destination or state follows and
            // the splash stays as it is until retry runs.
            runCatching { withContext(ioDispatcher()) { checkGooglePlay.coroutine(Unit) } }
                .onSuccess { onGooglePlayStatus(it) }
                .onFailure { error -> error.printStackTrace() }
        }
    }

    fun mapDestination(
        ride: Ride?
    ): SplashDestination {
        // A null ride is passed straight to the builder, which picks the no-ride destination.
        return destinationBuilder.getDestination(ride)
    }

    fun deleteUserAccount() {
        launch {
            // Only a successful deletion routes to login; a failure is printed and nothing is
            // posted.
            runCatching { withContext(ioDispatcher()) { accountManager.deleteAccount() } }
                .onSuccess { destinationLiveData.value = SplashDestination.LoginRequired }
                .onFailure { error -> error.printStackTrace() }
        }
    }

    fun getCoreServicesInit() {
        launch {
            withContext(ioDispatcher()) {
                // The result is discarded, so a failure here changes no state and does not hold
                // back the rest of onCreate.
                runCatching { fetchCoreServicesInitUseCase.execute() }
            }
        }
    }

    fun getSuperAppInit() {
        launch {
            // Loading marks an init request in flight. A second call made meanwhile, such as a
            // retry from a TAC change, returns here, so only one request runs at a time.
            if (currentState.splashState is Loading) return@launch

            applyState {
                copy(splashState = Loading)
            }

            runCatching { withContext(ioDispatcher()) { getSuperAppInitUseCase.execute() } }
                .onSuccess {
                    applyState {
                        copy(splashState = Success(SplashState.Ready))
                    }

                    // The ride is read only after Ready is set; it decides both the destination
                    // and the app-open flag.
                    val ride = getRideUseCase.getRide().value
                    val destination = mapDestination(ride)
                    destinationLiveData.value = destination
                    // For example, with an active ride the event gets true, and with none it gets
                    // false.
                    appOpenEventLoggerUseCase.execute(ride != null)
                }
                .onFailure { error -> handleError(error) }
        }
    }

    /**
     * Continues the startup when Google Play services are available (status 0),
     * otherwise routes to the download destination.
     */
    fun onGooglePlayStatus(
        status: Int
    ) {
        when (status) {
            0 -> proceedWithSuperAppInit()
            else -> {
                launch {
                    // isDownloaderAvailable returns false, so the else branch runs for every
                    // nonzero status.
                    if (isDownloaderAvailable()) {
                        destinationLiveData.value = SplashDestination.GooglePlayUpdate
                    } else {
                        destinationLiveData.value = SplashDestination.GooglePlayUpdate
                        // SplashState.Loading wrapped in Success is not the app.state Loading
                        // marker, so this does not block a later getSuperAppInit call.
                        applyState { copy(splashState = Success(SplashState.Loading)) }
                    }
                }
            }
        }
    }

    fun proceedWithSuperAppInit() {
        getSuperAppInit()
    }

    fun updateFcmToken() {
        updateFCMTokenUseCase.execute()
    }

    fun updateCoreServices() {
        updateCoreServicesUseCase.execute()
    }

    override fun onCreate() {
        super.onCreate()
        getCoreServicesInit()
        // The Play check does not wait for core-services init, because each call launches its own
        // coroutine.
        checkGooglePlayServices()
        observeTacChanges()
        checkPaymentSetting()
        updateFcmToken()
        updateCoreServices()
    }

    /**
     * Maps a startup failure to a destination or splash state.
     */
    fun handleError(
        throwable: Throwable
    ) {
        throwable.printStackTrace()
        if (throwable is HttpException) {
            // UserBlockType, UnknownNetworkErrorType and TacApprove become Success states rather
            // than Loading, so a later retry can start init again; any other NetworkError kind
            // goes to sendInitialError.
            throwable.consumeAsError { _, networkError ->
                when (networkError) {
                    is NetworkError.ForceType -> destinationLiveData.value =
                        SplashDestination.ForceUpdate(
                            networkError.payload
                        )
                    is NetworkError.UserBlockType -> applyState { copy(splashState = Success(SplashState.UserBlocked(networkError))) }
                    is NetworkError.UnknownNetworkErrorType -> {
                        // errorParser builds the user-facing message from the original throwable,
                        // not from the decoded NetworkError.
                        applyState { copy(splashState = Success(SplashState.Error(errorParser.parse(throwable)))) }
                        AnalyticsExceptionEvent(throwable).report()
                    }
                    is NetworkError.TacApprove -> {
                        applyState {
                            val payload = networkError.payload
                            copy(
                                splashState = Success(
                                    SplashState.NeedsTacApprove(
                                        TacInfo(
                                            payload.text,
                                            payload.url,
                                            payload.version
                                        )
                                    )
                                )
                            )
                        }
                    }
                    else -> sendInitialError(throwable)
                }
            }
        } else if (throwable is SecurityException) {
            // A SecurityException clears the account, which on success routes to LoginRequired
            // instead of showing an error.
            deleteUserAccount()
        } else sendInitialError(throwable)
    }

    fun sendInitialError(throwable: Throwable) {
        launch {
            withContext(ioDispatcher()) {
                // The saved user's id is attached to the report when the user loads; if loading
                // fails, the report goes out without an id.
                runCatching { userRepository.loadSavedUser() }.onSuccess {
                    AnalyticsExceptionEvent(throwable, it.id.toString()).report()
                }.onFailure {
                    AnalyticsExceptionEvent(throwable).report()
                }
                // The Fail message comes from error() and may be null; reaching Fail also ends the
                // Loading guard.
                applyState { copy(splashState = Fail(throwable, throwable.error()?.message)) }
            }
        }
    }

    fun checkPaymentSetting() {
        // runCatching on the receiver catches any failure from execute, and its result is not
        // used.
        getPaymentSetting.runCatching {
            execute()
        }
    }

    fun retry() {
        // A retry restarts from the Play check, and the guard in getSuperAppInit drops it while an
        // init request is loading.
        checkGooglePlayServices()
    }

    fun observeTacChanges() {
        // Retries the startup checks whenever the TAC status changes.
        launch {
            // collect suspends for as long as this coroutine lives, calling retry on every emitted
            // TAC status.
            tacRepository.tacStatusChanges().collect { retry() }
        }
    }

    fun isDownloaderAvailable(): Boolean = false

    /**
     * Content of a Success splashState; the UI tells blocked, TAC, error and ready screens apart
     * by this type.
     */
    sealed class SplashState {
        object Loading : SplashState()
        data class Error(val message: String?) : SplashState()
        data class UserBlocked(val userBlockType: NetworkError.UserBlockType) : SplashState()
        data class NeedsTacApprove(val info: TacInfo) : SplashState()
        object Ready : SplashState()
    }

    /**
     * Filled from the TacApprove payload's text, url and version in handleError.
     */
    data class TacInfo(val text: String, val url: String, val version: Int)

    /**
     * splashState starts as IdleState, so the first getSuperAppInit call passes the Loading guard.
     */
    data class SplashViewState(
        var splashState: Resource<SplashState> = IdleState
    )
}
