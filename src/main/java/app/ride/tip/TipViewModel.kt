/*
 * Drives the tip screen for one ride, keeping a state that holds tipping info and credit, each a
 * Resource that starts as IdleState. onCreate starts two long-lived collections, one for the
 * tipping info of rideId and one for the payment setting, and both write Success into the state as
 * values arrive. Credit refresh and tip status update are one-shot requests with bounded retries.
 * The credit fetch sets Loading first, and only the payment-setting stream later replaces it with
 * Success.
 */
package app.ride.tip

import ridestate.GetRideUseCase
import app.state.Loading
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import tip.TipDataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.method.usecase.FetchRemotePaymentSetting
import payment2.PaymentSettingSource
import ride.usecase.GetTip
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TippingInfo

internal class TipViewModel constructor(
    private val rideId: RideId,
    private val rideStore: GetRideUseCase,
    private val tippingInfoRepository: TipDataStore,
    private val creditUpdateUseCase: FetchRemotePaymentSetting,
    private val paymentSettingUseCase: PaymentSettingSource,
    private val updateTipUseCase: GetTip
) : InitialStateViewModel<TipViewModel.TipViewModelStateModel>(TipViewModelStateModel()) {

    /**
     * Reads the ride's current value once; a null ride or any status other than ON_BOARD gives
     * false.
     */
    fun canShowInRideTip(): Boolean = rideStore.getRide().value?.status == RideStatus.ON_BOARD

    fun collectPaymentSetting() {
        launch {
            withContext(ioDispatcher()) {
                // filterNotNull drops null settings, so every emission that reaches the state
                // carries credit info.
                paymentSettingUseCase.execute().filterNotNull().collect { paymentSetting ->
                    applyState { copy(credit = Success(paymentSetting.tapsiCreditInfo)) }
                }
            }
        }
    }

    fun fetchCredit() {
        applyState { copy(credit = Loading) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Up to three attempts, one second apart
                    var error: Exception? = null
                    var counter = 0
                    // Three attempts with 1 s between them, at most 2 s of waiting. After the
                    // third failure the state goes back to IdleState so a later request can
                    // fetch again.
                    while (counter < 3) {
                        try {
                            creditUpdateUseCase.execute()
                            return@runCatching
                        } catch (e: Exception) {
                            error = e
                            counter++
                            if (counter >= 3) throw e
                            delay(1000L)
                        }
                    }
                    throw error!!
                }
            }.onFailure {
                // Only a credit that is still Loading is reset; if the payment-setting stream
                // delivered Success in the meantime, that value is kept.
                applyState { if (credit is Loading) copy(credit = IdleState) else this }
            }
        }
    }

    fun listenToTippingInfoStatusUpdates() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // An exception from the stream is caught by runCatching, which ends the
                    // collection and leaves tippingInfo as it was.
                    tippingInfoRepository.observeTippingInfo(rideId)
                        .collect { tippingInfo ->
                            withContext(uiDispatcher()) {
                                applyState {
                                    copy(
                                        tippingInfo = Success(tippingInfo)
                                    )
                                }
                            }
                        }
                }
            }
        }
    }

    fun fetchCreditIfNeeded() {
        // Loading marks a fetch already started by fetchCredit, so only IdleState or another
        // non-Success state starts a new one. Credit becomes Success only from the payment-setting
        // stream.
        if (currentState.credit is Success || currentState.credit is Loading) return

        fetchCredit()
    }

    fun updateTipStatus() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Up to two attempts, 100 ms apart
                    var error: Exception? = null
                    var counter = 0
                    while (counter < 2) {
                        try {
                            // Example: the first call throws, there is a 100 ms pause, then the
                            // second call returns and its value ends runCatching; if the second
                            // call also throws, that exception is rethrown.
                            return@runCatching updateTipUseCase.execute(rideId)
                        } catch (e: Exception) {
                            error = e
                            counter++
                            if (counter >= 2) throw e
                            delay(100L)
                        }
                    }
                    throw error!!
                }
            }.onSuccess {

            }.onFailure {
                // The final failure is only printed, and this method changes no state whether it
                // succeeds or fails.
                it.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Both streams start here, and they are the only places that write Success into the state.
        listenToTippingInfoStatusUpdates()
        collectPaymentSetting()
    }

    fun requestCreditUpdate() {
        fetchCredit()
    }

    fun requestEndRideTipStatusUpdate() {
        // The credit refresh is skipped while credit is Success or Loading, but the tip status
        // update runs on every call; each launches its own coroutine with no order between them.
        fetchCreditIfNeeded()
        updateTipStatus()
    }


    /**
     * State is immutable and each change goes through copy, so any field a change does not name
     * keeps its value.
     */
    data class TipViewModelStateModel constructor(
        val tippingInfo: Resource<TippingInfo> = IdleState,
        val credit: Resource<CreditInfo> = IdleState
    )
}
