/*
 * Hosts a Compose navigation flow in a fragment, passing it the seenOnBoarding flag from the
 * navigation arguments and two callbacks: one replaces the controller's graph with the
 * ride-history graph, the other finishes the activity. Each resume calls execute on the injected
 * Action.
 */
package taxi.tap30.passenger.feature.bnpl.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import taxi.tapsi.passengers.R
import bnpl2.BNPLScreenArgs
import bnpl.navigation.BNPLNavGraph
import app.bratenor.ui.TicketMainScreenArgs
import org.koin.android.ext.android.inject
import payment2.Action
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.ui.theme.PassengerTheme

class BNPLScreen : BaseFragment() {

    /**
     * Read lazily from the fragment's arguments; the navArgs delegate throws if the fragment has
     * no arguments.
     */
    val onboardingViewModel: BNPLScreenArgs by navArgs()
    val bnplViewModel: Action by inject()

    override val layoutId: Int
        get() = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    BNPLNavGraph(
                        onboardingViewModel.seenOnBoarding,
                        {
                            setupNavGraph()
                        },
                        {
                            activity?.finish()
                        }
                    )
                }
            }
        }
    }

    // Swaps in the ride-history graph, starting at the ticket screen.
    fun setupNavGraph() = findNavController().run {
        val navGraph = navInflater.inflate(R.navigation.nav_ride_history).apply {
            setStartDestination(R.id.ticketMainScreen)
        }
        // setGraph replaces the current graph, so this fragment's destination is dropped, and the
        // bundle becomes the ticket screen's start arguments.
        setGraph(navGraph, TicketMainScreenArgs(false, true).toBundle())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this screen calls execute
        // again.
        bnplViewModel.execute()
    }
}
