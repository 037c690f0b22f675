/*
 * Gathers ticket-flow navigation actions as companion functions. Each one passes its arguments
 * unchanged to the TicketScreens function of the same name and returns that NavDirections.
 * Optional nullable parameters default to null and showAllItems defaults to false, so callers can
 * leave them out without building the directions themselves.
 */
package app.bratenor.ui

import androidx.navigation.NavDirections
import app.ride.navigation2.TicketScreens
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto

class TicketNavigation {
  companion object {
    fun openCancelPrebookScreen(id: String): NavDirections =
        TicketScreens.openCancelPrebookScreen(id)

    fun openFaqQuestionScreen(question: FaqQuestionScreenData, ticketSource: String? = null):
        NavDirections = TicketScreens.openFaqQuestionScreen(question, ticketSource)

    fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto, ticketSource: String? = null):
        NavDirections = TicketScreens.openFaqSubcategoryScreen(subcategory, ticketSource)

    fun openRideHistoryDetailsAction(rideHistoryId: String): NavDirections =
        TicketScreens.openRideHistoryDetailsAction(rideHistoryId)

    /**
     * Defaults apply here before forwarding, so TicketScreens always receives explicit values for
     * all three parameters.
     */
    fun openRideHistoryScreen(
      rideId: String? = null,
      ticketSource: String? = null,
      showAllItems: Boolean = false
    ): NavDirections = TicketScreens.openRideHistoryScreen(rideId, ticketSource, showAllItems)

    /**
     * questionId and title are required, while rideId and ticketSource may be left null.
     */
    fun openSendTicketScreen(
      questionId: String,
      title: String,
      rideId: String? = null,
      ticketSource: String? = null
    ): NavDirections = TicketScreens.openSendTicketScreen(questionId, title, rideId, ticketSource)

    /**
     * Arguments are passed by position, so their order must match openTicketMainScreen in
     * TicketScreens.
     */
    fun openTicketMainScreen(showMessages: Boolean, showBnplFaq: Boolean): NavDirections =
        TicketScreens.openTicketMainScreen(showMessages, showBnplFaq)

    fun openTicketMessageListDetails(ticketId: String): NavDirections =
        TicketScreens.openTicketMessageListDetails(ticketId)

    fun openTicketMessagesScreen(): NavDirections = TicketScreens.openTicketMessagesScreen()

    fun openTicketMessagesScreenPopAll(): NavDirections =
        TicketScreens.openTicketMessagesScreenPopAll()
  }
}
