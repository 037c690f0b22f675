/*
 * Tracks whether the app is in the foreground or background, streaming the state and accepting
 * updates.
 */
package appstate;

import kotlinx.coroutines.flow.Flow;

public interface AppStateProvider {
    Flow<AppState> getState();

    void updateState(AppState appState);

    public enum AppState {
        FOREGROUND,
        BACKGROUND
    }
}
