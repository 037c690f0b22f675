/*
 * Holds the home-page item list as a Resource that starts idle and, on create, is filled once with
 * the data store's list as Success.
 */
package app.passenger.ride

import app.home.promotions.HomePageDataStore
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import taxi.tap30.passenger.datastore.HomePageItem

class HomePageAnnouncementViewModel(
    private val homePageAnnouncementDataStore: HomePageDataStore,
) : InitialStateViewModel<HomePageAnnouncementViewModel.State>(
    State()
) {

    data class State(
        val homePage: Resource<List<HomePageItem>> = IdleState
    )

    override fun onCreate() {
        super.onCreate()
        /**
         * The store is read directly in onCreate, with no coroutine and no Fail state.
         */
        applyState { currentState.copy(homePage = Success(homePageAnnouncementDataStore.getHomePage())) }
    }
}
