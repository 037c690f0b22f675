/*
 * Gives the ride history feature one entry point for opening ticket, FAQ, ride history and
 * prebook-cancel screens. Each companion function passes its arguments unchanged, in the same
 * order, to the TicketScreens function of the same name and returns that call's result.
 */
package ridehistory2

import app.ride.navigation2.TicketScreens
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto

class SupportNavigator {
    /**
     * The class has no instance state, so callers use the companion directly, e.g.
     * SupportNavigator.openTicketMessagesScreen().
     */
    companion object {
        fun openTicketMessagesScreenPopAll() = TicketScreens.openTicketMessagesScreenPopAll()

        fun openTicketMessagesScreen() = TicketScreens.openTicketMessagesScreen()

        /**
         * fullText and subtitle default to null, so a caller can pass only a question id and a
         * title.
         */
        fun openSendTicketScreen(
            questionId: String,
            title: String,
            fullText: String? = null,
            subtitle: String? = null,
        ) = TicketScreens.openSendTicketScreen(
            questionId,
            title,
            fullText,
            subtitle,
        )

        fun openTicketMessageListDetails(ticketId: String) =
            TicketScreens.openTicketMessageListDetails(ticketId)

        fun openTicketMainScreen(isOpen: Boolean, isPanel: Boolean) =
            TicketScreens.openTicketMainScreen(
                isOpen,
                isPanel
            )

        /**
         * Every parameter has a default, so openRideHistoryScreen() with no arguments forwards
         * null, null and false.
         */
        fun openRideHistoryScreen(rideId: String? = null, ticketId: String? = null, showPendingPaymentScreen: Boolean = false) =
            TicketScreens.openRideHistoryScreen(
                rideId,
                ticketId,
                showPendingPaymentScreen
            )

        fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto, faqTitle: String? = null) =
            TicketScreens.openFaqSubcategoryScreen(subcategory, faqTitle)

        fun openFaqQuestionScreen(question: FaqQuestionScreenData, faqTitle: String? = null) =
            TicketScreens.openFaqQuestionScreen(question, faqTitle)

        fun openCancelPrebookScreen(id: String) =
            TicketScreens.openCancelPrebookScreen(id)

        fun openRideHistoryDetailsAction(rideHistoryId: String) =
            TicketScreens.openRideHistoryDetailsAction(rideHistoryId)
    }
}
