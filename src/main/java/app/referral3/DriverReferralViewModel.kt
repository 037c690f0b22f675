/*
 * Drives a driver referral screen: on creation it loads the passenger's referral info and a page
 * of referred users into State, offers retry and load-more for that list, and validates and
 * submits a driver referral. State changes go through applyState with copies of the immutable
 * State. Remote calls run on the IO dispatcher inside runCatching, so a thrown error becomes a
 * Fail holding the error and its parsed message. Submission progress lives outside State, in
 * submitState, and its Loading value blocks repeat submits.
 */
package app.referral3

import android.content.res.Resources
import androidx.lifecycle.LiveData
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.referral2.PassengerReferralInfoProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.PagedResource
import app.state.PagedResourceRequest
import app.state.Resource
import app.state.Success
import app.state.hasMorePages
import app.state.isLoading
import app.state.toFailed
import app.state.toLoaded
import app.state.toLoading
import app.fenbenix.InitialStateViewModel
import app.util2.isMobileNumber
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tapsi.passengers.R

class DriverReferralViewModel(
    private val referDriver: ReferDriverUseCase,
    private val getPDReferralInfo: PassengerReferralInfoProvider,
    private val getReferredUsers: GetReferredUsersUseCase,
    private val errorParser: DefaultErrorParser,
    private val resources: Resources,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<DriverReferralViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Carries only the referral submission outcome; a Success holds the submitted phone number.
     */
    private val submitState = SingleLiveEvent<Resource<String>>()

    override fun onCreate() {
        super.onCreate()
        fetchPassengerReferralInfo()
        fetchReferredUsers()
    }

    private fun fetchReferredUsers() {

        // Snapshot taken before launching; the page to fetch, the earlier items and the loaded
        // result are all built from this value.
        val referredDrivers = currentState.referredDrivers

        // Calls made while a fetch is running, or after paging has ended, do nothing, so retry and
        // load-more can be called freely.
        if (referredDrivers.isLoading.not() && referredDrivers.hasMorePages()) {
            launch {
                applyState {
                    copy(
                        referredDrivers = referredDrivers.toLoading()
                    )
                }

                val newUsers = runCatching {
                    withContext(ioDispatcher()) { getReferredUsers.execute(referredDrivers.page) }
                }

                newUsers.exceptionOrNull()?.let { error ->
                    error.printStackTrace()

                    applyState {
                        // The failure is built from the current value, which is the loading copy
                        // set above, so the page and data already held stay as they were.
                        copy(
                            referredDrivers = currentState.referredDrivers.toFailed(
                                error,
                                errorParser.parse(error)
                            )
                        )
                    }

                } ?: newUsers.getOrThrow().let { users ->

                    val prev = referredDrivers.data ?: emptyList()

                    // Example: with the snapshot at page 2 holding 20 users and a batch of 5
                    // returned, data becomes 25 users, the page becomes 3, the total becomes 5
                    // (this batch only) and paging continues. An empty batch sets hasMorePages to
                    // false and stops further fetches.
                    applyState {
                        copy(
                            referredDrivers = referredDrivers.toLoaded(
                                data = prev.toMutableList() + users,
                                newPage = referredDrivers.page + 1,
                                newTotal = users.size,
                                hasMorePages = users.isNotEmpty()
                            )
                        )
                    }
                }
            }
        }
    }

    fun retryReferredUsers() {
        fetchReferredUsers()
    }

    fun loadMoreReferredDrivers() {
        fetchReferredUsers()
    }

    private fun fetchPassengerReferralInfo() {
        // Each call starts its own coroutine; nothing here stops two info fetches from running at
        // once.
        launch {
            // Loading marks the info as loading until Success or Fail replaces it.
            applyState {
                copy(
                    passengerReferralInfo = Loading
                )
            }
            val info = runCatching {
                withContext(ioDispatcher()) { getPDReferralInfo.execute() }
            }

            info.exceptionOrNull()?.let { error ->
                error.printStackTrace()
                applyState {
                    copy(
                        passengerReferralInfo = Fail(
                            error,
                            errorParser.parse(error)
                        )
                    )
                }

            } ?: info.getOrThrow().let { referralInfo ->
                applyState { copy(passengerReferralInfo = Success(referralInfo)) }
            }
        }
    }

    fun reloadPassengerReferralInfo() {
        // Clears an earlier Success or Fail before the fetch sets Loading again.
        applyState { copy(passengerReferralInfo = IdleState) }
        fetchPassengerReferralInfo()
    }

    fun referDriver(number: String, name: String) {

        // The name is checked before the number, so a blank name is reported even when the number
        // is also invalid. Each failed check posts a Fail and makes no network call.
        if (name.isBlank()) {
            resources.getString(R.string.driverreferral_emptyname).let {
                ReferralError(it).run {
                    submitState.value = Fail(this, message)
                }
            }
            return
        }

        // The number error uses ReferralFailure, while the blank name uses ReferralError, so
        // observers can tell the two apart by type.
        if (number.isMobileNumber().not()) {
            resources.getString(R.string.driverreferral_invalid_number).let {
                ReferralFailure(it).run {
                    submitState.value = Fail(this, message)
                }
            }
            return
        }

        // Loading marks a referral request in flight, so a repeated submit is dropped until it
        // ends. The name and number checks above still report errors meanwhile.
        if (submitState.value is Loading)
            return

        submitState.value = Loading

        launch {
            val result = withContext(ioDispatcher()) {
                runCatching {
                    referDriver.referDriver(name, number)
                }
            }

            result.exceptionOrNull()?.let {
                it.printStackTrace()
                // The LiveData value is set back on the UI dispatcher, because LiveData's setValue
                // must run on the main thread.
                withContext(uiDispatcher()) {
                    submitState.value = Fail(it, errorParser.parse(it))
                }

            } ?: withContext(uiDispatcher()) {
                // Reporting the number lets the screen show which driver was referred.
                submitState.value = Success(number)
            }
        }
    }

    fun submitStateLiveData(): LiveData<Resource<String>> = submitState

    /**
     * By default the info starts idle and the referred list starts as a request for page 0, so the
     * first fetch passes the paging guard.
     */
    data class State(
        val passengerReferralInfo: Resource<PassengerReferralInfo> = IdleState,
        val referredDrivers: PagedResource<List<ReferredUser>> = PagedResourceRequest(0, 10)
    )


}
