package taxi.tap30.passenger.feature.home.favorite

import testing.ThemedActivity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager2
import auth.user.UserStatusStore2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.FavoriteEndpoints
import passenger.server.StandInServer
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tapsi.passengers.R
import testing.startAppKoin
import testing.waitUntil

/** Picking a favourite from home: the sheet lists the passenger's favourites and hands the picked one back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteBottomSheetDialogTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun thePickedFavoriteIsHandedBackAndTheSheetCloses() {
        val phone = "09120000093"
        val user = server.state.session.user(phone)
        koin.get<AccountManager2>().addAccount(server.state.session.newRefreshToken(user), server.state.session.newAccessToken(user), phone)
        // What the start flow records once the signed-in passenger's data is loaded.
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val gym = SmartLocation(5, Place("Vanak", "Vanak Sq", Coordinates(35.75, 51.41)), "Gym", SmartLocationType.FAVORITE, 7)
        FavoriteEndpoints.store(server).regular[user.id] = mutableListOf(Gson().toJsonTree(gym).asJsonObject)

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val sheet = FavoriteBottomSheetDialog()
        sheet.show(activity.supportFragmentManager, null)
        val results = mutableListOf<Pair<Any, Any>?>()
        waitUntil { sheet.view != null }
        sheet.viewModel.eventsLiveData.observeForever { results += it }

        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.favoriteDialogRecyclerView)
        waitUntil { list.adapter?.itemCount == 1 }
        // Lays the rows out so the saved favourite's row can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(0).performClick()

        waitUntil { !sheet.isAdded }
        val (request, result) = results.filterNotNull().single()
        assertEquals(FavoriteBottomSheetDialog.Companion.SelectionKey, request)
        assertEquals("Gym", (result as FavoriteBottomSheetDialog.Companion.FavoriteSelectionResult).latLng.title)
    }
}
