/*
 * Contract for reading and replacing the stored list of HomePageItem entries.
 */
package app.home.promotions;

import java.util.List;

import taxi.tap30.passenger.datastore.HomePageItem;

public interface HomePageDataStore {
    List<HomePageItem> getHomePage();

    void setHomePage(List<HomePageItem> homePage);
}
