/*
 * Holds the settings screen's state: on creation it loads the current locale, the map config and
 * optional update info, each on the IO dispatcher, and writes each success into an immutable State
 * through applyState copies. Failures are caught by runCatching, so a failed load leaves its field
 * at IdleState. Changing the locale saves it and emits a restart event that observers read through
 * restartLiveData. The remaining methods pass straight through to the config repository and the
 * service type provider.
 */
package settings2

import androidx.lifecycle.LiveData
import app.executor.AppServiceTypeProvider
import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.usecase.ChangeLocaleUseCase
import locale.usecase.GetLocaleUseCase
import passenger.api.AppConfigApi
import passenger.api.OptionalUpdateStore
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

class SettingsViewModel(
    private val changeLocale: ChangeLocaleUseCase,
    private val getCurrentLocale: GetLocaleUseCase,
    private val appRepository: AppConfigApi,
    private val updateRepository: OptionalUpdateStore,
    private val getApplicationServiceTypeUseCase: AppServiceTypeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<SettingsViewModel.State>(State(), coroutineDispatcherProvider) {

    private val restartEvent = SingleLiveEvent<Unit>()
    /**
     * Exposed as read-only LiveData so only this class can emit the restart signal.
     */
    val restartLiveData: LiveData<Unit> = restartEvent

    fun changeLocale(locale: String) {
        changeLocale.execute(locale)
        // The restart is signalled only after execute returns, so observers react once the new
        // locale has been stored.
        restartEvent.value = Unit
    }

    suspend fun getCurrentApplicationServiceType(): AppServiceType {
        // Passes this view model itself to the provider and returns the current value of its
        // result.
        return getApplicationServiceTypeUseCase.execute(this).value
    }

    fun getGameConfig(): BrateNorGameConfig? {
        return appRepository.getCachedAppConfig()?.gameConfig
    }

    fun fetchMapConfig() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // first() reads a single emission and stops collecting, so later map config
                    // emissions never reach State.
                    val mapConfig = appRepository.getMapConfigFlow().first()
                    applyState { copy(mapConfig = Success(mapConfig)) }
                }
            }
        }
    }

    fun fetchOptionalUpdate() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Collection lasts as long as the flow keeps emitting; null emissions are
                    // skipped, so a null never clears an update already in State.
                    updateRepository.optionalUpdate()
                        .collect { updateInfo ->
                            updateInfo?.let { info ->
                                applyState { copy(optionalUpdate = Success(info)) }
                            }
                        }
                }
            }
        }

        // The returned flow is not used here.
        updateRepository.optionalUpdate()
    }

    fun loadCurrentLocale() {
        launch {
            // Only the locale read runs on the IO dispatcher; onSuccess and onFailure run back in
            // the launching context, and a failure is printed rather than put into State.
            withContext(ioDispatcher()) { runCatching { getCurrentLocale.execute() } }
                .onSuccess { locale -> applyState { copy(locale = Success(locale)) } }
                .onFailure { it.printStackTrace() }
        }
    }

    fun mapConfigUpdated(mapConfig: MapConfig) {
        appRepository.updateMapConfig(mapConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // These calls only set launch order; each load runs in its own coroutine, so results can
        // reach State in any order.
        loadCurrentLocale()
        fetchMapConfig()
        fetchOptionalUpdate()
    }

    /**
     * Every field starts as IdleState and is only ever replaced with Success by this class.
     */
    data class State(
        val locale: Resource<String> = IdleState,
        val mapConfig: Resource<MapConfig> = IdleState,
        val optionalUpdate: Resource<OptionalUpdateInfo> = IdleState
    )
}
