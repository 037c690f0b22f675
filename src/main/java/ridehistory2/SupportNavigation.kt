/*
 * Provides companion functions that turn support, ticket and ride history navigation requests into
 * NavDirections by delegating to TicketScreens. Every argument is forwarded as given. Callers
 * receive a NavDirections value to pass to a navigation controller, and nothing here navigates by
 * itself or keeps state.
 */
package ridehistory2

import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import app.ride.navigation2.TicketScreens
import androidx.navigation.NavDirections

class SupportNavigation {
    companion object {
        fun openCancelPrebookScreen(id: String): NavDirections {
            return TicketScreens.openCancelPrebookScreen(id)
        }

        fun openFaqQuestionScreen(question: FaqQuestionScreenData, title: String? = null): NavDirections {
            return TicketScreens.openFaqQuestionScreen(question, title)
        }

        fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto, title: String? = null): NavDirections {
            return TicketScreens.openFaqSubcategoryScreen(subcategory, title)
        }

        fun openRideHistoryDetailsAction(rideHistoryId: String): NavDirections {
            return TicketScreens.openRideHistoryDetailsAction(rideHistoryId)
        }

        /**
         * These defaults mirror those of RideHistoryScreenArgs.
         */
        fun openRideHistoryScreen(
            title: String? = null,
            questionId: String? = null,
            fromTicketing: Boolean = false
        ): NavDirections {
            return TicketScreens.openRideHistoryScreen(title, questionId, fromTicketing)
        }

        fun openSendTicketScreen(
            questionId: String,
            title: String,
            rideId: String? = null,
            rideCreatedAt: String? = null
        ): NavDirections {
            // The ride creation time is forwarded under the name date, the only argument renamed
            // on the way through.
            return TicketScreens.openSendTicketScreen(
                questionId = questionId,
                title = title,
                rideId = rideId,
                date = rideCreatedAt
            )
        }

        /**
         * Both flags are required and are passed on unchecked, with no defaults.
         */
        fun openTicketMainScreen(fromHome: Boolean, fromRide: Boolean): NavDirections {
            return TicketScreens.openTicketMainScreen(fromHome, fromRide)
        }

        fun openTicketMessageListDetails(ticketId: String): NavDirections {
            return TicketScreens.openTicketMessageListDetails(ticketId)
        }

        fun openTicketMessagesScreen(): NavDirections {
            return TicketScreens.openTicketMessagesScreen()
        }

        /**
         * This calls a different TicketScreens factory from openTicketMessagesScreen, and any
         * difference in back-stack handling is defined there.
         */
        fun openTicketMessagesScreenPopAll(): NavDirections {
            return TicketScreens.openTicketMessagesScreenPopAll()
        }
    }
}
