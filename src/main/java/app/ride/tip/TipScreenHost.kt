/*
 * Lets a host activity show, replace and close one tip bottom sheet, found through a shared
 * fragment tag; implementers supply the activity and the sheet factory, and the default methods
 * handle the fragment manager.
 */
package app.ride.tip

import androidx.fragment.app.FragmentActivity
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideId

interface TipScreenHost {

	val tipActivity: FragmentActivity
	fun createTipScreen(rideId: RideId, tipInfo: String? = null): BaseBottomSheetDialogFragment

	fun showInRideTipDialog(rideId: RideId, tipInfo: String? = null) {
		val inRideTipScreen = createTipScreen(rideId, tipInfo)
		// An earlier sheet under the tag is dismissed before the new one is shown with that same
		// tag.
		if (tipActivity.supportFragmentManager.findFragmentByTag(TIP_SCREEN_TAG) != null) {
			closeTipScreen()
		}
		inRideTipScreen.show(tipActivity.supportFragmentManager, TIP_SCREEN_TAG)
	}

	fun rideFinished() {
		closeTipScreen()
	}

	fun closeTipScreen() {
		val tipBottomSheetDialog = tipActivity.supportFragmentManager.findFragmentByTag(TIP_SCREEN_TAG) as? BaseBottomSheetDialogFragment
		tipBottomSheetDialog?.dismiss()
	}

	companion object {
		private const val TIP_SCREEN_TAG = "InRideTipScreen"
	}
}
