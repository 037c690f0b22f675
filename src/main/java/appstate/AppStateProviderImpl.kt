package appstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the last state the app was put in; the app starts in the foreground. */
class AppStateProviderImpl : AppStateProvider {

    private val appState = MutableStateFlow(AppStateProvider.AppState.FOREGROUND)

    override fun getState(): Flow<AppStateProvider.AppState> = appState

    override fun updateState(appState: AppStateProvider.AppState) {
        this.appState.value = appState
    }
}
