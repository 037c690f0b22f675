/*
 * Fragment that shows the Compose payment navigation graph inside the passenger theme. The graph's
 * callbacks open other screens through two navigators taken lazily from Koin, or close the host
 * activity once the payment changes or the user goes back.
 */
package taxi.tap30.passenger.feature.ride.paymentmethod.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import deeplink.FragmentDestination
import app.passenger.ride.ChatNavigator
import app.passenger.ride.Navigator2
import org.koin.java.KoinJavaComponent
import app.payment2.PaymentNavGraph
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.ui.theme.PassengerTheme

class ChangePaymentScreen : BaseFragment() {

    val router: ChatNavigator by KoinJavaComponent.getKoin().inject<ChatNavigator>()

    val paymentNav : Navigator2 by KoinJavaComponent.inject(Navigator2::class.java)

    /**
     * No layout resource is supplied; onCreateView below builds the view in code instead.
     */
    override val layoutId: Int
        get() = -1

    /**
     * The flag (whether the pay-later onboarding was shown) is passed unchanged into the Bnpl destination.
     */
    fun showPaymentScreen(show: Boolean) {
        // requireActivity throws if the fragment is not attached when the graph calls this.
        router.showFragment(requireActivity(), FragmentDestination.Bnpl(show))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {
                PaymentNavGraph(
                    { show -> showPaymentScreen(show) },
                    { type -> paymentNav.openCredit(requireActivity(), type, false) }, onPaymentChanged = {
                        activity?.finish()
                    },
                    onBackPressed = {
                        activity?.finish()
                    }
                )
            }
        }
    }


}
