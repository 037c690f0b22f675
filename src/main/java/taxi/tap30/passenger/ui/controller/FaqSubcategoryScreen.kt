/*
 * Lists the FAQ questions of one subcategory taken from navigation arguments and opens the
 * question screen for the one that is tapped. bindViews sets the toolbar title and back action. It
 * then builds a FaqAdapter whose click callback copies the tapped item's id, title, guide,
 * ticketable and rideRequired into a FaqQuestionScreenData. Finally it sets up the recycler view
 * as a linear list and loads subcategory.questions into the adapter. The ride id from the
 * arguments is passed on unchanged to the question screen.
 */
package taxi.tap30.passenger.ui.controller

import app.ui.items.FaqAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding3.ControllerFaqsubcategoryBinding
import app.ride.navigation2.TicketScreens
import app.util2.setUpAsLinear
import faq.ScopeRegistration
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import taxi.tapsi.passengers.R

class FaqSubcategoryScreen : BaseFragment() {
    private val viewBinding by viewBound(ControllerFaqsubcategoryBinding::bind)
    override val layoutId = R.layout.controller_faqsubcategory

    private val viewModel: ScopeRegistration by navArgs()
    private val subcategory: FaqSubCategoryNto by lazy { viewModel.subcategory }

    /**
     * Assigned in bindViews before the recycler view or updateWithQuestions uses it, so reading it
     * before onViewCreated throws.
     */
    private lateinit var adapter: FaqAdapter

    fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    fun popControllerForTicket() {
        findNavController().popBackStack()
    }

    private fun bindViews() {
        viewBinding.fancytoolbarFaqsubcategory.setTitle(subcategory.title)
        viewBinding.fancytoolbarFaqsubcategory.setNavigationOnClickListener(::onBackClicked)
        adapter = FaqAdapter(requireContext()) {
            findNavController().navigate(
                TicketScreens.openFaqQuestionScreen(
                    FaqQuestionScreenData(
                        it.id,
                        it.title,
                        it.guide,
                        it.ticketable,
                        it.rideRequired
                    ),
                    viewModel.rideId

                )
            )
        }
        viewBinding.recyclerviewFaqsubcategory.setUpAsLinear(adapter = adapter)
        adapter.updateWithQuestions(subcategory.questions)
    }


}
