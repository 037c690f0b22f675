package forwarddispatch

import app.network.error.booleanPref
import passenger.api.AppConfigApi

/**
 * The forward-dispatch dialogs of the ride screen: whether they are enabled by the app config and
 * whether each was already shown for the current forward-dispatched ride.
 */
interface RidePricing {
    fun isForwardDispatchEnable(): Boolean
    fun canShowDriverIsComingDialog(): Boolean
    fun canShowDriverIsGettingOffDialog(): Boolean
    fun driverIsComingDialogIsShown()
    fun driverIsGettingOffDialogIsShown()
    fun setDefaultDialogShowing()
}

/**
 * Reads the dialogs' switches from the cached app config; the "shown" marks are kept in
 * preferences until the driver arrives (setDefaultDialogShowing).
 */
class RidePricingImpl(private val remote: AppConfigApi) : RidePricing {

    private var driverIsComingShown by booleanPref("FORWARD_DISPATCH_DRIVER_IS_COMING_SHOWN", false)
    private var driverIsGettingOffShown by booleanPref("FORWARD_DISPATCH_DRIVER_IS_GETTING_OFF_SHOWN", false)

    private val config get() = remote.getCachedAppConfig()?.forwardDispatchConfig

    override fun isForwardDispatchEnable(): Boolean =
        config?.let { it.driverIsComing || it.driverIsGettingOff } ?: false

    override fun canShowDriverIsComingDialog(): Boolean =
        config?.driverIsComing == true && !driverIsComingShown

    override fun canShowDriverIsGettingOffDialog(): Boolean =
        config?.driverIsGettingOff == true && !driverIsGettingOffShown

    override fun driverIsComingDialogIsShown() {
        driverIsComingShown = true
    }

    override fun driverIsGettingOffDialogIsShown() {
        driverIsGettingOffShown = true
    }

    override fun setDefaultDialogShowing() {
        driverIsComingShown = false
        driverIsGettingOffShown = false
    }
}
