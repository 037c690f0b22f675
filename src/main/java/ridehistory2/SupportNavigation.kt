package ridehistory2

import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import app.ride.navigation2.TicketScreens
import v4.x_2

/**
 * Every function only forwards to TicketScreens, so callers in this package depend on this class
 * rather than on that navigation directly.
 */
class SupportNavigation {
    companion object {
        fun openCancelPrebookScreen(id: String): x_2 {
            return TicketScreens.openCancelPrebookScreen(id)
        }

        fun openFaqQuestionScreen(question: FaqQuestionScreenData, title: String? = null): x_2 {
            return TicketScreens.openFaqQuestionScreen(question, title)
        }

        fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto, title: String? = null): x_2 {
            return TicketScreens.openFaqSubcategoryScreen(subcategory, title)
        }

        fun openRideHistoryDetailsAction(rideHistoryId: String): x_2 {
            return TicketScreens.openRideHistoryDetailsAction(rideHistoryId)
        }

        /**
         * Defaults match RideHistoryScreenArgs, so calling with no arguments gives the same screen
         * state as an empty argument bundle.
         */
        fun openRideHistoryScreen(
            title: String? = null,
            questionId: String? = null,
            fromTicketing: Boolean = false
        ): x_2 {
            return TicketScreens.openRideHistoryScreen(title, questionId, fromTicketing)
        }

        fun openSendTicketScreen(
            questionId: String,
            title: String,
            amount: String? = null,
            rideId: String? = null
        ): x_2 {
            // Named arguments keep the two required and two optional strings from being swapped by
            // position.
            return TicketScreens.openSendTicketScreen(
                questionId = questionId,
                title = title,
                amount = amount,
                rideId = rideId
            )
        }

        fun openTicketMainScreen(fromHome: Boolean, fromRide: Boolean): x_2 {
            return TicketScreens.openTicketMainScreen(fromHome, fromRide)
        }

        fun openTicketMessageListDetails(ticketId: String): x_2 {
            return TicketScreens.openTicketMessageListDetails(ticketId)
        }

        fun openTicketMessagesScreen(): x_2 {
            return TicketScreens.openTicketMessagesScreen()
        }

        fun openTicketMessagesScreenPopAll(): x_2 {
            return TicketScreens.openTicketMessagesScreenPopAll()
        }
    }
}
