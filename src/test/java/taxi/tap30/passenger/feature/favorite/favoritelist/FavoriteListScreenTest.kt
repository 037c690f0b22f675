package taxi.tap30.passenger.feature.favorite.favoritelist

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import app.passenger.data.FavoriteLocationRepositoryImpl
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import navigation.MenuDestination
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.api.FavoriteApi
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tapsi.passengers.R
import testing.clickable
import testing.nodes
import testing.settle
import testing.signedInRetrofit
import testing.startAppKoin

/** The favourites page the menu opens lists the passenger's saved places and opens the map to add one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteListScreenTest {
    private val phone = "09120000071"
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()
    private val user = server.state.session.user(phone)
    private val token = server.state.session.newAccessToken(user)

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
        System.setProperty("passenger.map.renderer", "standin")
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
        System.clearProperty("passenger.map.renderer")
    }

    @Test
    fun theMenuFavouritesPageShowsASavedPlace() {
        runBlocking {
            FavoriteLocationRepositoryImpl(signedInRetrofit(server.baseUrl, token).create(FavoriteApi::class.java))
                .addFavoriteLocation(SmartLocation(0, Place("Vanak", "Vanak", Coordinates(35.75, 51.41)), "Gym", SmartLocationType.FAVORITE, 7))
        }
        koin.get<AccountManager2>().addAccount("refresh", token, phone)
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))

        val intent = Intent(context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.FavoriteList)
        val root = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get().window.decorView

        settle(root) { texts(root).containsAll(listOf("Gym", "Vanak")) }

        // Adding one opens the map page with its submit pin.
        clickable(root, context.getString(R.string.favorite_lis_add_text))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val submit = context.getString(R.string.select_favorite_submit_text)
        settle(root) { nodes(root).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(submit) == true } }
    }

    private fun texts(root: View): List<String> =
        nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
