package taxi.tap30.passenger.feature.favorite.favoritelist

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.passenger.data.FavoriteLocationRepositoryImpl
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import navigation.MenuDestination
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.api.FavoriteApi
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.nodes
import testing.settle
import testing.signedInRetrofit

/** The favourites page the menu opens lists the passenger's saved places and opens the map to add one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteListScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true)

    @Test
    fun theMenuFavouritesPageShowsASavedPlace() {
        val user = app.signIn("09120000071")
        runBlocking {
            val token = app.server.state.session.newAccessToken(user)
            FavoriteLocationRepositoryImpl(signedInRetrofit(app.server.baseUrl, token).create(FavoriteApi::class.java))
                .addFavoriteLocation(SmartLocation(0, Place("Vanak", "Vanak", Coordinates(35.75, 51.41)), "Gym", SmartLocationType.FAVORITE, 7))
        }
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))

        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.FavoriteList)
        val root = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get().window.decorView

        settle(root) { texts(root).containsAll(listOf("Gym", "Vanak")) }

        // Adding one opens the map page with its submit pin.
        clickable(root, app.context.getString(R.string.favorite_lis_add_text))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val submit = app.context.getString(R.string.select_favorite_submit_text)
        settle(root) { nodes(root).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(submit) == true } }
    }

    private fun texts(root: View): List<String> =
        nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
