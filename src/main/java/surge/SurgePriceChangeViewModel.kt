/*
 * Sends a surge price-change notification and exposes its progress as state for a button. Each
 * request moves the state to Loading and runs the repository call on the IO dispatcher. It then
 * records Success with the response, or Fail with the throwable and its parsed title.
 */
package surge

import app.errors2.ErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import surgedata.SurgeRepository

class SurgePriceChangeViewModel(
    private val surgeRepository: SurgeRepository,
    private val errorParser: ErrorParser,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<SurgePriceChangeViewModel.SurgePriceChangeState>(
    SurgePriceChangeState(),
    dispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Each call launches its own coroutine and nothing cancels earlier ones, so with overlapping
     * calls the last to finish sets the final state.
     */
    fun priceChangeNotifyRequested(surgePriceChangeRequestInfo: SurgePriceChangeRequestInfo) {

        launch {

            // Loading is applied before the request starts, so the button reflects progress even
            // when the call fails at once.
            applyState {
                copy(
                    notifyPriceChangeButtonState = Loading
                )
            }

            // runCatching routes any exception from the call into onFailure instead of letting it
            // end the coroutine.
            runCatching {
                // The DTO conversion also runs inside this IO block, so a failure there is
                // reported as Fail too.
                withContext(ioDispatcher()) {
                    surgeRepository.notifyPriceChange(
                        surgePriceChangeRequestInfo.toPriceChangeRequestDto()
                    )
                }
            }.onSuccess { response ->


                applyState {
                    copy(
                        notifyPriceChangeButtonState = Success(
                            response
                        )
                    )
                }
            }.onFailure { throwable ->

                applyState {
                    // Keeps both the raw throwable and its parsed title.
                    copy(
                        notifyPriceChangeButtonState = Fail(
                            throwble = throwable,
                            title = errorParser.parse(throwable)
                        )
                    )
                }

            }

        }

    }

    /**
     * Null means no request has been made yet; Loading means one is in flight.
     */
    data class SurgePriceChangeState(
        val notifyPriceChangeButtonState: Resource<PriceChangeResponse>? = null
    )
}
