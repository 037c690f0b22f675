/*
 * Receives an in-ride news list and passes it to the screen together with the news item fixed at
 * construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.InRideNews
import ride.news.InRideNewsItem

class NewsListConsumer(
    private val screen: InRideLegacyScreen,
    private val newsItem: InRideNewsItem
) : (List<InRideNews>) -> Unit {
    override fun invoke(newsList: List<InRideNews>) {
        screen.showNewsList(newsItem, newsList)
    }
}
