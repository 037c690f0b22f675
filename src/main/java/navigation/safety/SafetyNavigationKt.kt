/*
 * Extensions that open the safety confirmation screen through the injected chat navigator, using
 * the fragment's activity.
 */
package navigation.safety

import androidx.fragment.app.Fragment
import app.passenger.ride.ChatNavigator
import deeplink.FragmentDestination
import org.koin.android.ext.android.inject
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

fun BaseBottomSheetDialogFragment.navigateToSafetyConfirmation() {
    // Opens the screen before dismissing, while the sheet can still reach its activity.
    openToSafetyConfirmation()
    dismiss()
}

fun Fragment.openToSafetyConfirmation() {
    val chatNavigator: ChatNavigator by inject()

    chatNavigator.showFragment(requireActivity(), FragmentDestination.SafetyConfirmation)
}
