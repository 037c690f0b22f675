package app.ride.navigation2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.bratenor.ui.FaqQuestionScreenArgs
import app.bratenor.ui.TicketMainScreenArgs
import ridehistory2.RideHistoryDetailsScreenArgs
import ridehistory2.RideHistoryScreenArgs
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import taxi.tapsi.passengers.R
import ticket.messagedetails.TicketMessageDetailsScreenArgs
import ticketing.SendTicketScreenArgs

/** The support screens' actions; each argument is stored under the name its destination's args read. */
class TicketScreens private constructor() {
    companion object {
        fun openCancelPrebookScreen(id: String): NavDirections =
            ArgsDirections(R.id.openCancelPrebookScreen, Bundle().apply { putString("id", id) })

        fun openFaqQuestionScreen(question: FaqQuestionScreenData, rideId: String? = null): NavDirections =
            ArgsDirections(R.id.openFaqQuestionScreen, FaqQuestionScreenArgs(question, rideId).toBundle())

        fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto, rideId: String? = null): NavDirections =
            ArgsDirections(R.id.openFaqSubcategoryScreen, Bundle().apply {
                putSerializable("subcategory", subcategory)
                putString("rideId", rideId)
            })

        fun openRideHistoryDetailsAction(rideHistoryId: String): NavDirections =
            ArgsDirections(R.id.openRideHistoryDetailsAction, RideHistoryDetailsScreenArgs(rideHistoryId).toBundle())

        fun openRideHistoryScreen(title: String? = null, questionId: String? = null, fromTicketing: Boolean = false): NavDirections =
            ArgsDirections(R.id.openRideHistoryScreen, RideHistoryScreenArgs(title, questionId, fromTicketing).toBundle())

        fun openSendTicketScreen(questionId: String, title: String, rideId: String? = null, date: String? = null): NavDirections =
            ArgsDirections(R.id.openSendTicketScreen, SendTicketScreenArgs(questionId, title, rideId, date).toBundle())

        fun openTicketMainScreen(showMessages: Boolean, showBNPLFAQ: Boolean): NavDirections =
            ArgsDirections(R.id.openTicketMainScreen, TicketMainScreenArgs(showMessages, showBNPLFAQ).toBundle())

        fun openTicketMessageListDetails(ticketId: String): NavDirections =
            ArgsDirections(R.id.openTicketMessageListDetails, TicketMessageDetailsScreenArgs(ticketId).toBundle())

        fun openTicketMessagesScreen(): NavDirections = ActionOnlyNavDirections(R.id.openTicketMessagesScreen)

        fun openTicketMessagesScreenPopAll(): NavDirections = ActionOnlyNavDirections(R.id.openTicketMessagesScreenPopAll)
    }

    private data class ArgsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
