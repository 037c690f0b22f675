package taxi.tap30.passenger.feature.home.favorite

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import auth.user.UserStatusStore2
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.FavoriteEndpoints
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil

/** Picking a favourite from home: the sheet lists the passenger's favourites and hands the picked one back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteBottomSheetDialogTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    @Test
    fun thePickedFavoriteIsHandedBackAndTheSheetCloses() {
        val phone = "09120000093"
        val user = app.signIn(phone)
        // What the start flow records once the signed-in passenger's data is loaded.
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val gym = SmartLocation(5, Place("Vanak", "Vanak Sq", Coordinates(35.75, 51.41)), "Gym", SmartLocationType.FAVORITE, 7)
        // The server keeps favourites as JSON objects keyed by user id. The Gson tree of this
        // SmartLocation is what the sheet reads back, so the picked result's title is "Gym".
        FavoriteEndpoints.store(server).regular[user.id] = mutableListOf(Gson().toJsonTree(gym).asJsonObject)

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val sheet = FavoriteBottomSheetDialog()
        sheet.show(activity.supportFragmentManager, null)
        val results = mutableListOf<Pair<Any, Any>?>()
        waitUntil { sheet.view != null }
        // The observer is attached after the view exists and before the tap, so the click's event
        // is captured. Any null emissions are dropped later by filterNotNull.
        sheet.viewModel.eventsLiveData.observeForever { results += it }

        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.favoriteDialogRecyclerView)
        waitUntil { list.adapter?.itemCount == 1 }
        // Lays the rows out so the saved favourite's row can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        // Without measuring and laying out the list, RecyclerView creates no child views, and
        // getChildAt(0) would be null.
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(0).performClick()

        waitUntil { !sheet.isAdded }
        // single() fails if the tap produced no non-null event or more than one.
        val (request, result) = results.filterNotNull().single()
        assertEquals(FavoriteBottomSheetDialog.Companion.SelectionKey, request)
        assertEquals("Gym", (result as FavoriteBottomSheetDialog.Companion.FavoriteSelectionResult).latLng.title)
    }
}
