/*
 * Drives submitting and cancelling a tip for one ride, publishing each call's progress as a
 * Loading, Success or Fail event. Each action runs its use case on the IO dispatcher inside the
 * view model's scope and refuses to start while its own previous call is still Loading.
 */
package app.ride.tip

import app.data.util.error
import app.errors2.DefaultErrorParser
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.fenbenix.DefaultStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.usecase.CancelTip
import ride.usecase.SubmitTipUseCase
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse
import taxi.tap30.passenger.feature.ride.tip.TipErrorCode

class TipStatusViewModel(
	val rideId: RideId,
	val errorParser: DefaultErrorParser,
	private val submitTipUseCase: SubmitTipUseCase,
	private val cancelTipUseCase: CancelTip
) : DefaultStateViewModel() {

	val cancelTipSingleLiveEvent = SingleLiveEvent<Resource<Unit>>()
	val submitTipSingleLiveEvent = SingleLiveEvent<Resource<SubmittedTipResponse>>()

	fun cancelTip() {
		// Loading marks a call in progress (set below). This returns only while a cancel call
		// holds it; a running submit alone does not block.
		if (cancelTipSingleLiveEvent.value is Loading) return

		launch {
			cancelTipSingleLiveEvent.value = Loading
			runCatching {
				// Any exception from the use case is caught by runCatching, so a failed cancel
				// ends as Fail with the parser's message instead of escaping the coroutine.
				withContext(ioDispatcher()) { cancelTipUseCase.execute(rideId) }
			}.fold(
				onSuccess = {
					cancelTipSingleLiveEvent.value = Success(Unit)
				},
				onFailure = { throwable ->
					throwable.printStackTrace()
					cancelTipSingleLiveEvent.value = Fail(
						throwable,
						errorParser.parse(throwable)
					)
				}
			)
		}
	}

	fun submitTip(tipAmount: Int, isFinal: Boolean = true) {
		// Same guard as in cancelTip, but it only checks for a submit in flight.
		if (submitTipSingleLiveEvent.value is Loading) return

		launch {
			submitTipSingleLiveEvent.value = Loading
			runCatching {
				withContext(ioDispatcher()) {
					submitTipUseCase.execute(tipAmount, rideId, isFinal)
				}
			}.fold(
				onSuccess = { response ->
					submitTipSingleLiveEvent.value = Success(response)
				},
				onFailure = { throwable ->
					throwable.printStackTrace()

					val error = throwable.error()
					val errorCode = TipErrorCode.values().find { it.name == error?.code }

					if (errorCode != null) {
						// A server error whose code equals a TipErrorCode name is wrapped as
						// SubmitTipError, which carries the server's message.
						val tipException = SubmitTipError(errorCode, error?.message)
						submitTipSingleLiveEvent.value = Fail(
							tipException,
							tipException.message
						)
					} else {
						// An unknown or missing code keeps the original throwable; the message
						// prefers the server's and falls back to the parser.
						submitTipSingleLiveEvent.value = Fail(
							throwable,
							error?.message ?: errorParser.parse(throwable)
						)
					}
				}
			)
		}
	}
}
