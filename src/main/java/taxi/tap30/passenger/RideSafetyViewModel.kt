package taxi.tap30.passenger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import passenger.api.RideApi2 as RideRepository
import app.viewmodel.BaseStatefulViewModel

class RideSafetyViewModel(
    private val rideRepository: RideRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseStatefulViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    private val mutableSafetyVersion = MutableLiveData<SafetyVersion>()
    val safetyVersion: LiveData<SafetyVersion>
        get() = mutableSafetyVersion

    init {
        // Set a value at creation so observers receive a version immediately (MenuActivity reads it right after
        // creating this view model; onCreate would run only after the activity's onCreate).
        refreshSafetyVersion()
    }

    /**
     * Re-reads the flag on every call; setting value requires the main thread.
     */
    fun refreshSafetyVersion() {
        if (rideRepository.isSafetyEnabled()) {
            mutableSafetyVersion.value = SafetyVersion.V2
        } else {
            mutableSafetyVersion.value = SafetyVersion.V1
        }
    }

    enum class SafetyVersion {
        V1,
        V2
    }
}
