/*
 * Decides whether an in-ride tip section is shown by merging two sources: the current ride and the
 * tipping info for that ride. Each source stores its latest value and calls updateTipVisibility,
 * which sets State to Success(tippingInfo) or back to IdleState. A single-shot tutorial hint is
 * posted when the tip is not pending and is then marked as seen on the IO dispatcher. onCreate
 * starts tip observation before ride observation.
 */
package app.ride.tip

import androidx.lifecycle.LiveData
import app.flow.CoroutineDispatcherProvider
import ridestate.GetRideUseCase
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import hints.HintsDataStore
import tip.TipDataStore
import passenger.api.AppConfigApi
import sms.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo

class InRideTipViewModel(
    val getRideUseCase: GetRideUseCase,
    val appRepository: AppConfigApi,
    val tipDataStore: TipDataStore,
    val hintsDataStore: HintsDataStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<InRideTipViewModel.State>(State(), coroutineDispatcherProvider) {
    data class State(
        val tippingInfo: Resource<TippingInfo> = IdleState,
    )
    var tippingInfo: TippingInfo? = null
    var ride: Ride? = null

    private val tutorialLiveData = SingleLiveEvent<Hint.Tutorial>()
    val tipTutorial: LiveData<Hint.Tutorial> = tutorialLiveData

    fun checkTipTutorial() {
        // A null lookup means no hint is posted and nothing is marked as seen.
        hintsDataStore.getTutorialKey(HintKey("inRideTipTutorial")).let {
            if (it != null) {
                tutorialLiveData.value = it
                // The hint is posted before it is marked as seen, and a failure to mark it is only
                // printed.
                launch {
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        withContext(ioDispatcher()) {
                            hintsDataStore.markTutorialAsSeen(HintKey("inRideTipTutorial"))
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }

    fun clearTipTutorial() {
        tutorialLiveData.value = null
    }

    fun resetState() {
        applyState { copy(tippingInfo = IdleState) }
    }

    fun listenToRideChanges() {
        launch {
            run {
                @Suppress("TooGenericExceptionCaught")
                try {
                    // Each new ride re-checks visibility with the stored tippingInfo, which still
                    // follows the ride id read in listenToTipStatus.
                    getRideUseCase.ride.collect {
                        ride = it
                        updateTipVisibility()
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    fun listenToTipStatus() {
        launch {
            @Suppress("TooGenericExceptionCaught")
            try {
                run {
                    // Reads the ride once; if none exists yet, the coroutine ends without
                    // subscribing to tip updates.
                    val ride = getRideUseCase.ride.value ?: return@run

                    tipDataStore.observeTippingInfo(ride.id).collect {
                        tippingInfo = it
                        updateTipVisibility()
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun updateTippingInfo(tippingInfo: TippingInfo) {
        applyState { copy(tippingInfo = Success(tippingInfo)) }
    }

    fun updateTipVisibility() {
        // A missing config or tipConfig also hides the tip, because null != true.
        if (tippingInfo == null ||
            appRepository.cachedAppConfig?.tipConfig?.enabled != true
        ) {
            resetState()
            clearTipTutorial()
            return
        }
        updateTippingInfo(tippingInfo!!)
        // Example: a PENDING tip is published without a tutorial, and any other status also calls
        // checkTipTutorial.
        when (tippingInfo!!.tip.status) {
            TipStatus.PENDING -> return
            else -> checkTipTutorial()
        }
    }

    override fun onCreate() {
        super.onCreate()
        listenToTipStatus()
        listenToRideChanges()
    }
}
