/*
 * Forwards each received news list to the screen together with the one news item fixed at
 * construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import ride.news.InRideNewsItem
import taxi.tap30.passenger.domain.entity.InRideNews

internal class InRideNewsHandler(
        private val screen: InRideRedesignScreen,
        private val newsItem: InRideNewsItem
) : (List<InRideNews>) -> Unit {
    override fun invoke(newsList: List<InRideNews>) {
        screen.setInRideNews(newsItem, newsList)
    }
}
