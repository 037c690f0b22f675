/*
 * Keeps an empty State and turns each of the two button clicks into one execute call on its
 * logger: cancel goes to the cancel logger and home to the home logger. Neither click changes the
 * state.
 */
package garnorel

import app.flow.CoroutineDispatcherProvider
import flow.action.PeykTorvaVexCancelLogger
import flow.action.PeykTorvaVexHomeLogger
import app.fenbenix.InitialStateViewModel

class TorvaVexViewModel(
    peykTorvaVexSelectReDirectHomeEventLoggerUseCase: PeykTorvaVexHomeLogger,
    peykTorvaVexReDirectCancelEventLoggerUseCase: PeykTorvaVexCancelLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<TorvaVexViewModel.State>(
    State(), coroutineDispatcherProvider
) {

    class State

    private val homeEventLogger = peykTorvaVexSelectReDirectHomeEventLoggerUseCase
    private val cancelEventLogger = peykTorvaVexReDirectCancelEventLoggerUseCase

    fun cancelButtonClicked() {
        cancelEventLogger.execute()
    }

    fun homeButtonClicked() {
        homeEventLogger.execute()
    }
}
