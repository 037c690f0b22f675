package app.safety2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feature.FeatureFlags
import app.flow.CoroutineDispatcherProvider
import app.safety.GetActiveSafetyUseCase
import app.viewmodel.BaseStatefulViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import passenger.api.AppConfigApi
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.SafetyPenalty
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The passenger's safety (SOS) status for the safety buttons: in progress, counting down to its
 * expiry, or idle; the state says whether safety is enabled by the app config and the feature switch.
 */
class SafetyScreenViewModel(
    private val getActiveSafetyUseCase: GetActiveSafetyUseCase,
    private val appConfigApi: AppConfigApi,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseStatefulViewModel<SafetyScreenViewModel.ScreenState>(
    initialState = ScreenState(isSafetyV3Enabled = FeatureFlags.safetyV3.enabled),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    private val mutableStatus = MutableLiveData<SafetyStatus>()
    val status: LiveData<SafetyStatus> get() = mutableStatus

    override fun onCreate() {
        super.onCreate()
        launch {
            appConfigApi.appConfigData().filterNotNull().collect { config ->
                applyState { copy(enable = config.safetyConfig.enable, penaltyState = config.safetyConfig.penalty) }
            }
        }
        launch {
            getActiveSafetyUseCase.execute().collect { mutableStatus.value = it.toStatus() }
        }
    }

    private fun ActiveSafety?.toStatus(): SafetyStatus = when {
        this == null -> SafetyStatus.IdleStatus
        status == IN_PROGRESS -> SafetyStatus.InProgressStatus
        else -> SafetyStatus.CountdownStatus(expiredAt?.let { TimeEpoch(it) })
    }

    data class ScreenState(
        val isSafetyV3Enabled: Boolean = false,
        val enable: Boolean = false,
        val penaltyState: SafetyPenalty? = null,
    ) {
        val showSafetyButton: Boolean get() = isSafetyV3Enabled && enable
    }

    sealed class SafetyStatus {
        data class CountdownStatus(val expiredAt: TimeEpoch?) : SafetyStatus()
        object InProgressStatus : SafetyStatus()
        object IdleStatus : SafetyStatus()
    }

    sealed class Event

    private companion object {
        const val IN_PROGRESS = "IN_PROGRESS"
    }
}
