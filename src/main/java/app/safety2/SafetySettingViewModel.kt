/*
 * Backs a safety-sharing settings screen: it loads the settings, adds and deletes contacts and
 * changes the contact option, each through the repository on the IO dispatcher. On success the
 * returned settings go into state as Success and are also snapshotted in lastUpdatedData. On
 * failure the parsed error message is emitted through errorSingleLiveEvent and the snapshot is put
 * back into state. onCreate triggers the first fetch.
 */
package app.safety2

import app.flow.CoroutineDispatcherProvider
import app.errors2.DefaultErrorParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.errors.SingleLiveEvent
import safety.SafetyRepository
import safetymodel.SafetyContact
import safetymodel.SafetySettings
import app.state.Loading
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.viewmodel.BaseStatefulViewModel

class SafetySettingViewModel(
    private val safetyRepository: SafetyRepository,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseStatefulViewModel<SafetySettingViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    /**
     * Null until a request succeeds; applyLastUpdated reads it to restore the screen after a
     * failure.
     */
    private var lastUpdatedData: SafetySettings? = null

    fun addSafetyContact(contact: SafetyContact) {
        // The shown settings are replaced with Loading while the request runs.
        clearError()
        launch {
            println(coroutineContext)
            runCatching { withContext(ioDispatcher()) { safetyRepository.addSafetyContact(contact) } }
                .onSuccess { settings ->
                    applyState { copy(safetyShareSetting = Success(settings)) }
                    // Stored after the state update, so a later failure restores exactly these
                    // settings.
                    storeLastUpdated(settings)
                }.onFailure { throwable ->
                    errorSingleLiveEvent.value = errorParser.parse(throwable)
                    applyLastUpdated()
                }
        }
    }

    /**
     * State is not set to Loading here, so the current settings stay visible while the request
     * runs.
     */
    fun changeSafetyContactOption(selectedOption: String) {
        launch {
            runCatching { withContext(ioDispatcher()) { safetyRepository.changeSafetyContactOption(selectedOption) } }
                .onSuccess { settings ->
                    applyState { copy(safetyShareSetting = Success(settings)) }
                    storeLastUpdated(settings)
                }.onFailure { throwable ->
                    errorSingleLiveEvent.value = errorParser.parse(throwable)
                    applyLastUpdated()
                }
        }
    }

    fun deleteSafetyContact(contactId: String) {
        clearError()
        launch {
            runCatching { withContext(ioDispatcher()) { safetyRepository.deleteSafetyContact(contactId) } }
                .onSuccess { settings ->
                    applyState { copy(safetyShareSetting = Success(settings)) }
                    storeLastUpdated(settings)
                }.onFailure { throwable ->
                    errorSingleLiveEvent.postValue(errorParser.parse(throwable))
                    applyLastUpdated()
                }
        }
    }

    // Keeps a copy of the latest settings so the state can be restored after a failed request.
    private fun storeLastUpdated(updatedData: SafetySettings) {
        // Each option is rebuilt with copy, so the snapshot holds option instances separate from
        // those placed in state.
        val copyUpdatedData = updatedData.options.map { it.copy(selected = it.selected) }
        lastUpdatedData = updatedData.copy(options = copyUpdatedData)
    }

    fun fetchDefaultSetting() {
        clearError()
        launch {
            runCatching { withContext(ioDispatcher()) { safetyRepository.getSafetyShareSetting() } }
                .onSuccess { settings ->
                    applyState { copy(safetyShareSetting = Success(settings)) }
                    storeLastUpdated(settings)
                }.onFailure { throwable ->
                    errorSingleLiveEvent.value = errorParser.parse(throwable)
                    applyLastUpdated()
                }
        }
    }

    private fun applyLastUpdated() {
        // Copies the snapshot again so state and snapshot never share option objects. If no
        // request has succeeded yet, it returns early. For example, a failed first fetch leaves
        // the state at Loading.
        val copyLastUpdatedData = lastUpdatedData?.let {
            val options = it.options.map { option -> option.copy(selected = option.selected) }
            it.copy(options = options)
        } ?: return
        applyState { copy(safetyShareSetting = Success(copyLastUpdatedData)) }
    }

    private fun clearError() {
        applyState { copy(safetyShareSetting = Loading) }
    }

    override fun onCreate() {
        super.onCreate()
        // Loads the initial settings as soon as the view model is created.
        fetchDefaultSetting()
    }

    /**
     * Carries one-shot error messages parsed from failed requests.
     */
    val errorSingleLiveEvent = SingleLiveEvent<String>()

    /**
     * Starts as IdleState before any request has run.
     */
    data class State(
        val safetyShareSetting: Resource<SafetySettings> = IdleState
    )
}
