/*
 * Turns a tokenized ride request into a Ride and reports the state as Loading, then Success or
 * Fail, through rideRequestStatus. requestRide first runs an optional SSN authorization check on
 * the IO dispatcher. Only if that passes does it create the ride there, while a welcome-hint
 * update runs alongside. The Loading guard and the single job field keep one request from
 * overlapping another.
 */
package app.torvavex

import androidx.lifecycle.LiveData
import app.data.util.error
import app.feature.FeatureFlags
import app.flow.CoroutineDispatcherProvider
import hints.HintsDataStore
import app.passenger.ride.UserRepository
import app.credit.ProfitCreditHistoryRepository
import app.ride.CreateRideRequest
import app.session.FetchProfileUseCase
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import flow.action.RideRequestEventLoggerUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.SingleLiveEvent

class RideRequestViewModel(
  private val hintsDataStore: HintsDataStore,
  private val createRideRequest: CreateRideRequest,
  private val rideRequestEventLoggerUserCase: RideRequestEventLoggerUseCase,
  private val userRepository: UserRepository,
  getProfile: FetchProfileUseCase,
  private val ssnAuthorizationUseCaseInterface: ProfitCreditHistoryRepository,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<Unit>(Unit, coroutineDispatcherProvider) {

  /**
   * Handle of the most recently launched request, cancelled before a new one starts.
   */
  private var rideRequestJob: Job? = null

  /**
   * Written only by requestRide and exposed read-only as rideRequestStatus.
   */
  private val mutableRideRequestStatus: SingleLiveEvent<Resource<Ride>> = SingleLiveEvent()
  val rideRequestStatus: LiveData<Resource<Ride>> = mutableRideRequestStatus


  /**
   * The check runs only when the interCity flag is on and the caller asks for it, and succeeds at
   * once otherwise. runCatching turns the thrown UnauthorizedException into a failed Result.
   */
  private suspend fun doPreRideVerificationCheck(checkSsnAuthorization: Boolean): Result<Unit> {
    return withContext(ioDispatcher()) {
      runCatching {
        if (FeatureFlags.interCity.enabled && checkSsnAuthorization) {
          if (ssnAuthorizationUseCaseInterface.unauthorized()) throw UnauthorizedException()
        }
        Unit
      }
    }
  }

  fun requestRide(
    requestRideRequest: TokenizedRequestRideRequestDto,
    checkSsnAuthorization: Boolean
  ) {
    // A request already in flight holds Loading, so repeated calls are dropped until it ends
    // with Success or Fail.
    if (mutableRideRequestStatus.value is Loading) return

    // Any previous job has already posted Success or Fail by now, since Loading returned early
    // above.
    rideRequestJob?.cancel()
    mutableRideRequestStatus.value = Loading

    rideRequestJob = launch {
      val checkResult =
        doPreRideVerificationCheck(
          checkSsnAuthorization
        )

      if (checkResult.isSuccess) {
        val createRideRequestResult = withContext(ioDispatcher()) {

          // Started in the outer scope so the ride request does not wait for it
          this@launch.launch {
            kotlin.runCatching<Unit> {
              // Failures are only printed, so a hint error never fails the ride request.
              hintsDataStore.markTorvaVexWelcomeHintAsFulfilled(requestRideRequest.serviceKey)
            }.onFailure { it.printStackTrace() }
          }

          runCatching {
            createRideRequest.requestRide(requestRideRequest)
          }
        }
        // Back on the launch context here, so the event is logged before Success is posted.
        createRideRequestResult
          .onSuccess { ride ->
            rideRequestEventLoggerUserCase.execute(ride)
            mutableRideRequestStatus.value = Success(ride)
          }.onFailure { throwable ->
            throwable.printStackTrace()
            mutableRideRequestStatus.value = Fail(throwable, throwable.error()?.message)
          }
      } else {
        // A failed check, for example UnauthorizedException, is reported the same way, and the
        // ride is never created.
        checkResult.onFailure { throwable ->
          throwable.printStackTrace()
          mutableRideRequestStatus.value = Fail(throwable, throwable.error()?.message)
        }
      }
    }
  }

}
