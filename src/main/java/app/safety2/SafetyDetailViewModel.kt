package app.safety2

import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import app.phone.PhoneNumberAccessor
import app.safety.RideScheduler
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.viewmodel.BaseStatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import safety.SafetyRepository
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * Asks for safety (SOS); the safety the server starts becomes the app's active safety.
 */
class SafetyDetailViewModel(
    private val safetyRepository: SafetyRepository,
    private val safetyDataStore: RideScheduler,
    private val phoneNumberAccessor: PhoneNumberAccessor,
    private val locationSource: LocationSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseStatefulViewModel<SafetyDetailViewModel.SafetyDetailViewState>(
    initialState = SafetyDetailViewState(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    val callCenterNumber: String? get() = phoneNumberAccessor.number?.value

    val isGpsEnabled: Boolean get() = locationSource.isGpsEnabled()

    fun requestSafety() {
        applyState { copy(safetyRequest = Loading) }
        launch {
            runCatching { withContext(ioDispatcher()) { safetyRepository.requestSafety() } }
                .onSuccess { activeSafety ->
                    safetyDataStore.updateSafety(activeSafety)
                    applyState { copy(safetyRequest = Success(activeSafety)) }
                }.onFailure { throwable ->
                    applyState { copy(safetyRequest = Fail(throwable, throwable.message)) }
                }
        }
    }

    data class SafetyDetailViewState(
        val safetyRequest: Resource<ActiveSafety> = IdleState,
    )
}
