/*
 * Gathers the ticketing feature's navigation entry points in one companion object, each forwarding
 * its arguments unchanged to the TicketScreens function of the same name and returning whatever
 * that call returns. Defaults are declared here: ride, rideId and date default to null and
 * isFromTicket to false, so callers may omit them. The two flags of openTicketMainScreen have no
 * defaults and must always be given. openSendTicketScreen takes questionId, title, ride and date
 * in the same order as the SendTicketScreenArgs constructor.
 */
package ticketing

import app.ride.navigation2.TicketScreens
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto

class  TicketNavigation {
    companion object {
        fun openFaqQuestionScreen(
            question: FaqQuestionScreenData,
            ride: String? = null,
        ) = TicketScreens.openFaqQuestionScreen(question,ride)

        fun openTicketMainScreen(isFromRide:Boolean, showPrebook:Boolean) = TicketScreens.openTicketMainScreen(isFromRide, showPrebook)

        fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto, ride: String? = null) = TicketScreens.openFaqSubcategoryScreen(subcategory, ride)

        fun openTicketMessageListDetails(ticketId: String) = TicketScreens.openTicketMessageListDetails(ticketId)

        fun openTicketMessagesScreen() = TicketScreens.openTicketMessagesScreen()

        fun openTicketMessagesScreenPopAll() = TicketScreens.openTicketMessagesScreenPopAll()

        fun openCancelPrebookScreen(id: String) = TicketScreens.openCancelPrebookScreen(id)

        fun openSendTicketScreen(
            questionId: String,
            title: String,
            ride: String? = null,
            date: String? = null,
        ) = TicketScreens.openSendTicketScreen(questionId, title, ride, date)

        fun openRideHistoryDetailsAction(rideHistoryId: String) = TicketScreens.openRideHistoryDetailsAction(rideHistoryId)

        fun openRideHistoryScreen(
            rideId: String? = null,
            date: String? = null,
            isFromTicket: Boolean = false,
        ) = TicketScreens.openRideHistoryScreen(rideId, date, isFromTicket)
    }
}
