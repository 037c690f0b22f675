/*
 * Declares the calls the ride feature uses to open screens, dialogs and the credit page, giving
 * targets and arguments while each implementation decides how to reach them.
 */
package app.passenger.ride

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import restart.AppRestarter
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * One implementation serves both navigation callers and AppRestarter callers.
 */
interface Navigator2 : AppRestarter {

    fun openRideRequestScreen(activity: Activity, bundle: Bundle? = null)

    fun openRideRequestScreen(activity: Activity, deepLinkDefinition: DeepLinkDefinition)

    fun openHomePage(activity: Activity, bundle: Bundle? = null)

    fun navigateToHomePage(activity: Activity, bundle: Bundle? = null)

    fun openEndRideTipActivity(activity: Activity, rideId: RideId)

    override fun restartApp(context: Context)

    fun openCoreServiceLoading(activity: Activity)

    fun openBlockServicePage(activity: FragmentActivity)

    /**
     * Returns the dialog instead of showing it, so the caller chooses how and when to display it.
     */
    fun getTipDialog(rideId: RideId, source: String?): BaseBottomSheetDialogFragment

    fun openCredit(activity: Activity, transferMoney: Boolean, paymentByCredit: Boolean)

}
