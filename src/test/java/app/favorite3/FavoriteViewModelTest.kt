/*
 * Signs a user in through the StandInApp rule, marks them idle, and gets FavoriteViewModel from a
 * themed activity. It waits for the first load, requests the list, and steps the main looper one
 * task at a time until the state is Loading. A second request made while that load is in flight
 * must still end in Success.
 */
package app.favorite3

import android.app.Application
import android.os.Looper
import app.state.Loading
import app.state.Success
import auth.user.UserStatusStore2
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.core.usecase.UserStatus
import testing.StandInApp
import testing.ThemedActivity
import testing.runUntil

/** The shared favourites view model: a forced reload replaces a load in progress. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteViewModelTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aForcedReloadWhileTheListIsLoadingLoadsIt() {
        val user = app.signIn("09120000076")
        // The user is set to idle before the view model exists.
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val favorites = Robolectric.buildActivity(ThemedActivity::class.java).setup().get().getViewModel<FavoriteViewModel>()
        runUntil { favorites.currentState.favoriteLocations is Success }

        // A page asks for the list (it starts loading), then another page asks again before it arrives.
        favorites.fetchSmartLocations()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs one main-looper task at a time, so the second request lands while the first load is
        // still in progress.
        while (favorites.currentState.favoriteLocations !is Loading) looper.runOneTask()
        favorites.fetchSmartLocations()

        // The test passes only if the state leaves Loading and ends in Success, not stuck or
        // failed.
        runUntil { favorites.currentState.favoriteLocations !is Loading }
        assertTrue(favorites.currentState.favoriteLocations is Success)
    }
}
