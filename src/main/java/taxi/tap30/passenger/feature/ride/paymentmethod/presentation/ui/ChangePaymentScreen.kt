package taxi.tap30.passenger.feature.ride.paymentmethod.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import deeplink.FragmentDestination
import app.passenger.ride.ChatNavigator
import navigator.PaymentNavDestinations
import org.koin.java.KoinJavaComponent
import app.payment2.PaymentNavGraph
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.ui.theme.PassengerTheme

class ChangePaymentScreen : BaseFragment() {

    /**
     * Resolved explicitly from Koin's root scope, on first access.
     */
    val router: ChatNavigator by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<ChatNavigator>()

    val paymentNav : PaymentNavDestinations by KoinJavaComponent.inject(PaymentNavDestinations::class.java)

    /**
     * No layout resource is used; onCreateView builds the view as a ComposeView instead.
     */
    override val layoutId: Int
        get() = -1

    /**
     * The flag is passed unchanged into the PaymentMethod destination.
     */
    fun showPaymentScreen(show: Boolean) {
        router.showFragment(requireActivity(), FragmentDestination.PaymentMethod(show))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {
                // Back and close both finish the hosting activity, not only this fragment.
                PaymentNavGraph(
                    { show -> showPaymentScreen(show) },
                    { type -> paymentNav.openCredit(requireActivity(), type, false) }, onBackClicked = {
                        activity?.finish()
                    },
                    onCloseClicked = {
                        activity?.finish()
                    }
                )
            }
        }
    }


}
