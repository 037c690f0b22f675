/*
 * Loads a one-time snapshot of the profile, SOS data, call-center phone number and current ride
 * when created, wraps each in a Resource, and publishes all four in a single state update. Each
 * store read is caught on its own, so one failure becomes a Fail without stopping the others.
 */
package feature.ride.safety

import app.flow.CoroutineDispatcherProvider
import app.phone.PhoneNumberAccessor
import phone.PhoneNumber
import app.profile.ProfileStore
import ridestate.GetRideUseCase
import sos.SosDataStore
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.SosData

class RideSafetyViewModel(
    private val phoneNumberDataStore: PhoneNumberAccessor,
    private val sosDataSore: SosDataStore,
    private val getRideUseCase: GetRideUseCase,
    private val profileDataStore: ProfileStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<RideSafetyViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {


    override fun onCreate() {
        super.onCreate()
        launch {
            // The outer runCatching discards any exception from the ride read or the state update,
            // leaving the state at its previous values.
            runCatching {
                // first() takes only the current emission, so later profile or SOS changes are not
                // reflected in the state.
                val profile: Resource<Profile> = runCatching { profileDataStore.profileStream().first() }.fold(
                    onSuccess = { Success(it) },
                    onFailure = {
                        it.printStackTrace()
                        Fail(it, it.message)
                    }
                )
                val sos: Resource<SosData> = runCatching { sosDataSore.observeSosData().first() }.fold(
                    onSuccess = { Success(it) },
                    onFailure = {
                        it.printStackTrace()
                        Fail(it, it.message)
                    }
                )
                // The !! turns a null number into a NullPointerException, which is stored as a
                // Fail rather than thrown.
                val phoneNumber: Resource<PhoneNumber> = runCatching { phoneNumberDataStore.number!! }.fold(
                    onSuccess = { Success(it) },
                    onFailure = {
                        it.printStackTrace()
                        Fail(it, it.message)
                    }
                )
                // The ride is read from a current value without suspending; a null ride maps to
                // IdleState, not Fail.
                val rideValue = getRideUseCase.getRide().value
                val ride: Resource<Ride> = if (rideValue != null) Success(rideValue) else IdleState
                applyState {
                    currentState.copy(
                        sosData = sos,
                        callCenterPhoneNumber = phoneNumber,
                        ride = ride,
                        profile = profile
                    )
                }
            }
        }
    }

    /**
     * Every field stays IdleState until the onCreate load finishes.
     */
    data class State(
        val sosData: Resource<SosData> = IdleState,
        val callCenterPhoneNumber: Resource<PhoneNumber> = IdleState,
        val ride: Resource<Ride> = IdleState,
        val profile: Resource<Profile> = IdleState,
    )

}
