/*
 * Keeps the latest home page item list in memory, and each setHomePage call replaces it.
 */
package app.passenger.data

import app.home.promotions.HomePageDataStore
import taxi.tap30.passenger.datastore.HomePageItem

class HomePageStore : HomePageDataStore {
    /**
     * Must be set before getHomePage, which otherwise throws on the uninitialized lateinit.
     */
    private lateinit var homePage: List<HomePageItem>

    override fun getHomePage(): List<HomePageItem> = homePage

    override fun setHomePage(homePageList: List<HomePageItem>) {
        homePage = homePageList
    }
}
