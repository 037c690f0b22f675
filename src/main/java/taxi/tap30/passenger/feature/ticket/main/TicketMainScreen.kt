/*
 * Fragment behind the support screen, using SupportBinding over controller_support_and_ticketing.
 * onViewCreated wires the toolbar's back action, the message links and the FAQ adapter. The
 * adapter's three callbacks open a subcategory, open a question, or ask the view model to reload
 * the tree. Each view model state then drives the progress bar, the retry row, the FAQ list, the
 * unread badge and the call-centre number. onResume requests the unread count again, so the badge
 * is refreshed each time the page returns to the foreground.
 */
package taxi.tap30.passenger.feature.ticket.main

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bratenor.ui.TicketMainScreenArgs
import app.ride.navigation2.TicketScreens
import app.state.Fail
import app.state.Loading
import app.state.Success
import app.ui.binding3.SupportBinding
import app.ui.input.gone
import app.ui.input.visible
import app.ui.items.FaqAdapter
import app.util2.PhoneCallUtils
import app.util2.setUpAsLinear
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.FaqCategoryItem.FaqQuestion
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import taxi.tapsi.passengers.R
import ticket.main.TicketMainViewModel

/**
 * The support page: the passenger's ticket messages (with the unread count), the FAQ tree and the call centre's
 * number. Opened with showMessages, it goes on to the messages at once.
 */
class TicketMainScreen : BaseFragment() {
    override val layoutId: Int = R.layout.controller_support_and_ticketing

    private val viewBinding by viewBound(SupportBinding::bind)
    private val args: TicketMainScreenArgs by navArgs()
    private val viewModel: TicketMainViewModel by viewModel { parametersOf(args.showBNPLFAQ) }

    private lateinit var adapter: FaqAdapter

    /** Set once, when the page is first made with showMessages; a page coming back from the messages stays. */
    private var openMessagesFirst = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on first creation. A page recreated after a
        // configuration change or process death therefore doesn't jump to the messages again.
        openMessagesFirst = savedInstanceState == null && args.showMessages
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.fancytoolbarSupport.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // One listener serves both the label and its arrow, so a tap on either opens the messages
        // screen.
        val openMessages = View.OnClickListener { findNavController().navigate(TicketScreens.openTicketMessagesScreen()) }
        viewBinding.textviewSupportMessages.setOnClickListener(openMessages)
        viewBinding.imageviewSupportArrow.setOnClickListener(openMessages)

        // The third callback is the retry action. It asks the view model for the FAQ tree again,
        // and the new Loading, Fail or Success state comes back through observe below.
        adapter = FaqAdapter(
            requireContext(),
            { subcategory ->
                findNavController().navigate(
                    TicketScreens.openFaqSubcategoryScreen(
                        FaqSubCategoryNto(subcategory.title, subcategory.questions.map { it.toScreenData() })
                    )
                )
            },
            { question -> findNavController().navigate(TicketScreens.openFaqQuestionScreen(question.toScreenData())) },
            { viewModel.getFaqTree() }
        )
        viewBinding.recyclerviewSupportFaq.setUpAsLinear(adapter = adapter)

        // Each state sets every part of the page, so the result doesn't depend on which field
        // changed.
        viewModel.observe(viewLifecycleOwner) { state ->
            val faq = state.faqCategories
            if (faq is Loading) viewBinding.progressbarSupport.visible() else viewBinding.progressbarSupport.gone()
            // Retry shows only while the FAQ state is Fail; a later Loading or Success hides it
            // again.
            adapter.shouldShowRetry = faq is Fail
            if (faq is Success) adapter.updateWithCategories(faq.data)

            // Zero or a negative count hides the badge; a count of 3 shows the text "3".
            if (state.unreadTickets > 0) {
                viewBinding.textviewSupportUnread.text = state.unreadTickets.toString()
                viewBinding.textviewSupportUnread.visible()
            } else {
                viewBinding.textviewSupportUnread.gone()
            }

            val number = state.callCenterNumber
            if (number != null) {
                viewBinding.textviewSupportPhone.visible()
                // The listener is set again for each state that has a number, so a tap dials the
                // latest number.
                viewBinding.textviewSupportPhone.setOnClickListener { PhoneCallUtils.makePhoneCall(requireContext(), number.value) }
            } else {
                viewBinding.textviewSupportPhone.gone()
            }
        }

        // Reset before navigating because the fragment outlives its view: onViewCreated runs again
        // on return and reads this same field.
        if (openMessagesFirst) {
            openMessagesFirst = false
            findNavController().navigate(TicketScreens.openTicketMessagesScreen())
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUnreadTickets()
    }

    /**
     * Copies the five fields the question screen takes; used both for a single question and for
     * each question of a subcategory.
     */
    private fun FaqQuestion.toScreenData() = FaqQuestionScreenData(id, title, guide, ticketable, rideRequired)
}
