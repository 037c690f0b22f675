/*
 * Applies a voucher code on the IO dispatcher and exposes progress, success or a parsed failure
 * through State. Every request and dismissal increments a counter, and a finished request updates
 * state only if the counter has not moved since it started, so late results never overwrite newer
 * ones.
 */
package app.order.preview

import app.flow.CoroutineDispatcherProvider
import app.errors2.ErrorParser
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecases.VoucherUseCase

class VoucherViewModel(
  private val setVoucher: VoucherUseCase,
  private val errorParser: ErrorParser,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StateViewModel<VoucherViewModel.State>(
  initialState = State(),
  dispatcherProvider = coroutineDispatcherProvider,
) {

  data class State(
    val voucherRequestStatus: Async<Unit> = Uninitialized,
    val voucherCode: String? = null,
  )

  /**
   * Generation counter: for example, while request 1 is pending a second call raises it to 2, so
   * request 1's result is discarded.
   */
  private var voucherRequest = 0

  fun dismissVoucher() {
    // Invalidates any pending request so its result cannot bring back the dismissed voucher.
    voucherRequest++
    applyState { copy(voucherRequestStatus = Uninitialized, voucherCode = null) }
  }

  fun onVoucherRequested(voucherCode: String) {
    val request = ++voucherRequest
    applyState { copy(voucherRequestStatus = InFlight, voucherCode = null) }
    launch {
      runCatching {
        withContext(ioDispatcher()) {
          setVoucher(voucherCode)
        }
      }.onSuccess {
        if (request == voucherRequest) {
          applyState { copy(voucherRequestStatus = Loaded(Unit), voucherCode = voucherCode) }
        }
      }.onFailure { error ->
        if (request == voucherRequest) {
          applyState { copy(voucherRequestStatus = Failed(error, errorParser.parse(error)), voucherCode = null) }
        }
      }
    }
  }
}
