/*
 * Builds a display string from the fetched value plus the current ride's code, and exposes it
 * through State. Creation triggers a refresh. The refresh reads the ride's code and launches the
 * fetch on the IO dispatcher. A successful, non-null result replaces the state with Success.
 */
package app.di

import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import ridestate.GetRideUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.QuateVikFetcher

class QuateVikViewModel(
    private val getQuateVik: QuateVikFetcher,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    InitialStateViewModel<QuateVikViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Does nothing when there is no current ride or the ride has no code, so the state keeps its
     * last value.
     */
    fun refreshQuateVikText() {
        getRideUseCase.getRide().value?.let { ride ->
            ride.code?.let {
                setQuateVikText(it)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        refreshQuateVikText()
    }

    fun setQuateVikText(quateVikText: String) {
        launch {
            // runCatching sits inside withContext, so a thrown fetch error becomes a Result
            // instead of failing the coroutine. onSuccess and onFailure then run back on the
            // launching context.
            withContext(ioDispatcher()) {
                runCatching {
                    getQuateVik.getQuateVik()
                }
            }.onSuccess { quateVik ->
                // The fetcher gives null when nothing is stored; the text then stays as it was.
                quateVik?.let {
                    // The parts are joined with no separator: text "Hi ", url "u/" and code "AB"
                    // give "Hi u/AB".
                    applyState {
                        copy(
                            quateVikText = Success(quateVik.text + quateVik.url + quateVikText)
                        )
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    data class State(val quateVikText: Resource<String> = IdleState)
}
