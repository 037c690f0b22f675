/*
 * Small notification card that announces an upcoming pre-booked trip reminder and opens the
 * reminder menu when tapped. The view starts hidden and gets its icon and rounded background once.
 * It then follows each state from a fragment-scoped PrebookReminderViewModel: a null reminder
 * slides the card away, and a present one slides it in and fills the title, description and time
 * badge. The title is a spanned string built once per fragment and reused on every update.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import android.os.Bundle
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.api.errors.formattedToHourMinutes
import app.prebook.R
import app.ui.binding6.CarpoolNotificationBinding
import app.util2.slideDownAndGone
import app.util2.slideUpAndVisible
import app.util2.toPersianDigits
import clicks.setSafeOnClickListener
import navigation.MenuDestination
import navigation.RouteNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import prebook.reminder.PrebookReminderViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import ui.snap.getDrawableCompat
import app.ui.input.gone

internal class PreBookTicketReminderNotificationCard : BaseFragment() {

    private val viewModel by lazy {
        getViewModel<PrebookReminderViewModel>()
    }

    private val navigator by lazy {
        get<RouteNavigator>()
    }

    override val layoutId: Int
        get() = R.layout.screen_ticket_notification

    /**
     * Builds the title as the reminder sentence, a space, then the reserve-trip phrase in bold
     * black; it needs a context, so it can only run after the fragment is attached.
     */
    private fun initReminderText(): SpannedString {
        val colorBlack = ContextCompat.getColor(requireContext(), R.color.black)
        return buildSpannedString {
            append(getString(R.string.reminderOfReserveTrip))
            append(" ")
            bold {
                inSpans(ForegroundColorSpan(colorBlack)) {
                    append(getString(R.string.reserveTrip))
                }
            }
        }
    }

    private val reminderText by lazy {
        initReminderText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden up front so the card only appears through the slide-up once a state with a
        // reminder arrives.
        view.gone()

        val binding = CarpoolNotificationBinding.bind(requireView())

        binding.carpoolNotificationIcon.setImageResource(
            R.drawable.ic_pre_book_orange
        )
        binding.carpoolNotificationIconBackground.background =
            requireContext().getDrawableCompat(R.drawable.background_rounded_prebook)

        viewModel.subscribeOnView {
            val ticketReminder = it.reminder
            if (ticketReminder == null) {
                view.slideDownAndGone()
            } else {
                view.slideUpAndVisible()
                with(binding) {
                    carpoolNotificationTitle.setText(
                        reminderText,
                        TextView.BufferType.SPANNABLE
                    )
                    carpoolNotificationDescription.text =
                        getString(R.string.prebook_reminder_card_description)
                    // The reminder time is rendered as hour-minute text and then converted to
                    // Persian digits for the badge.
                    carpoolNotificationBadgeText.text =
                        ticketReminder.time.formattedToHourMinutes().toPersianDigits()
                    // Set again on each state that carries a reminder; a tap opens the Reminder
                    // menu destination through the host activity.
                    view.setSafeOnClickListener {
                        navigator.navigate(
                            requireActivity(),
                            MenuDestination.Reminder
                        )
                    }
                }
            }
        }
    }
}
