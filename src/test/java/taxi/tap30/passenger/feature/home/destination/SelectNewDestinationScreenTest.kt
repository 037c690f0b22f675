package taxi.tap30.passenger.feature.home.destination

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.zalrerex.cartographer.LatLng
import org.robolectric.shadows.ShadowChoreographer
import search.model.PreselectedFromSearch
import search.repository.SearchRepository
import taxi.tap30.passenger.feature.home.destinationsuggestion.DestinationSuggestionScreen
import passenger.server.ApiError
import passenger.server.SearchEndpoints
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import app.executor.AppServiceTypeHandler
import kotlin.math.abs
import taxi.tap30.passenger.domain.entity.AppServiceType
import testing.clickable
import testing.nodes
import testing.textOf
import testing.screen
import testing.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.core.ui.view.MapPinViewNew
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.destinationPage
import testing.waitUntil

/** Picking the destination once the origin is known: the place under the pin joins the trip and the ride preview opens (a searched place is reported as approved); an intercity trip first picks its city. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectNewDestinationScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true)
    private val origin = Coordinates(35.7575, 51.4098)

    /** The destination page from [origin] for [service] (the ride's when null), once it shows: its activity, graph and view. */
    private fun openPage(service: AppServiceType? = null): Triple<ThemedActivity, NavHostFragment, View> {
        service?.let { app.koin.get<AppServiceTypeHandler>().execute(it) }
        val (activity, host) = destinationPage(origin)
        val screen = host.screen<SelectNewDestinationScreen>()
        waitUntil { screen.view != null }
        return Triple(activity, host, screen.requireView())
    }

    @Test
    fun thePinnedPlaceJoinsTheTripAndTheRidePreviewOpens() {
        // The ride preview stands in as an empty page: this test follows the destination screen only.
        val (activity, host, root) = openPage()
        val mapState = activity.getViewModel<HomeMapState>()

        val pinView = root.requireViewById<MapPinViewNew>(R.id.destinationPin)
        val pin = runBlocking { mapState.screenLocationToCoordinates(pinView.pinLocationView) }

        pinView.performClick()

        waitUntil { host.navController.currentDestination?.id == R.id.ride_preview_view }
        assertEquals(listOf(pin), activity.getViewModel<HomeViewModel>().destinations)
        val request = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(origin, request.origin)
        assertEquals(listOf(pin), request.destinations)
    }

    @Test
    fun anIntercityTripStartsWithTheCitySearchAndTheChosenCityIsWhereTheMapGoes() {
        val (activity, _, root) = openPage(AppServiceType.InterCity)

        // The stand-in server's cities (searched for "" as the page opens); Shiraz is in Fars.
        settle(root) { clickable(root, "Shiraz") != null }
        clickable(root, "Shiraz")!!.config[SemanticsActions.OnClick].action!!.invoke()

        val pinView = root.requireViewById<MapPinViewNew>(R.id.destinationPin).pinLocationView
        val mapState = activity.getViewModel<HomeMapState>()
        settle(root) { runBlocking { mapState.screenLocationToCoordinates(pinView) }.let { abs(it.latitude - 29.5918) < 0.05 && abs(it.longitude - 52.5837) < 0.05 } }
        settle(root) { clickable(root, "Shiraz") == null }
    }

    @Test
    fun theTappedSearchBarExpandsInPlaceAndThePickedPlaceIsTheDestination() {
        val user = app.signIn("09120000310")
        val (activity, host, root) = openPage()
        fun field() = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

        settle(root) { clickable(root, "New destination default hint") != null || nodes(root).any { textOf(it) == "Vanak Square" } }
        val bar = clickable(root, "New destination default hint") ?: clickable(root, "Vanak Square")!!
        bar.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("milad"))

        settle(root) { clickable(root, "Milad Tower") != null }
        clickable(root, "Milad Tower")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The search closes and the map goes to the picked place, which the pin then sets as the destination.
        val milad = SearchEndpoints.places.single { it.title == "Milad Tower" }
        val pinView = root.requireViewById<MapPinViewNew>(R.id.destinationPin)
        val mapState = activity.getViewModel<HomeMapState>()
        settle(root) { field() == null && runBlocking { mapState.screenLocationToCoordinates(pinView.pinLocationView) }.let { abs(it.latitude - milad.latitude) < 0.01 && abs(it.longitude - milad.longitude) < 0.01 } }
        pinView.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.ride_preview_view }
        // The place itself (within ~50 m), as the server's favourite-candidate check after the ride needs it.
        val destination = activity.getViewModel<HomeViewModel>().destinations.single()
        assertEquals(milad.latitude, destination.latitude, 0.0005)
        assertEquals(milad.longitude, destination.longitude, 0.0005)
        // The picked result is reported as approved: the super-app home lists approved places as recent destinations.
        waitUntil { SearchEndpoints.choices(app.server).approved(user).any { it.first == milad.id } }
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        app.signIn("09120000313")
        val (_, _, root) = openPage()
        fun field() = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        settle(root) { clickable(root, "New destination default hint") != null || nodes(root).any { textOf(it) == "Vanak Square" } }
        (clickable(root, "New destination default hint") ?: clickable(root, "Vanak Square")!!).config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("qqqqzz"))

        settle(root) { nodes(root).any { textOf(it) == app.context.getString(R.string.search_no_result_text) } }
    }

    @Test
    fun theFavouritesButtonOpensTheFavouritesSheetWhoseHomeRowOpensTheAddFavouriteMapWhileTheListIsUnavailable() {
        app.server.failures["GET v2/smartLocation"] = MutableList(5) { ApiError(503, "UNAVAILABLE", "Favourites are not available now") }
        val (_, host, root) = openPage()
        fun favourites() = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Favorite address") }?.parent
        settle(root) { favourites() != null }
        favourites()!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Unloaded, the sheet offers to add a home and a work place; the home row opens the add-favourite map for a home.
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<FavoriteBottomSheetDialog>().singleOrNull()?.view != null }
        val list = host.childFragmentManager.fragments.filterIsInstance<FavoriteBottomSheetDialog>().single().requireView().requireViewById<RecyclerView>(R.id.favoriteDialogRecyclerView)
        waitUntil { list.adapter?.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(0).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.favorite_map_screen }
        assertEquals(SmartLocationIcon.HOME, host.navController.currentBackStackEntry!!.arguments!!.getSerializable("smartLocationIcon"))
    }

    @Test
    fun aDestinationSuggestionArrivingWhileTheFavouritesSheetStandsOpensOverIt() {
        app.signIn("09120000392")
        val (activity, host, root) = openPage()
        fun favourites() = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Favorite address") }?.parent
        settle(root) { favourites() != null }
        favourites()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<FavoriteBottomSheetDialog>().singleOrNull()?.view != null }

        // The server's suggestion for the approved origin (a place an earlier search chose) comes while the sheet stands.
        // Frames are paused so the suggestion's countdown does not close it the moment the looper idles.
        ShadowChoreographer.setPaused(true)
        runBlocking { app.koin.get<SearchRepository>().approveSearch(PreselectedFromSearch("p3", Coordinates(35.8044, 51.4340))) }
        runBlocking { activity.getViewModel<HomeViewModel>().selectOrigin(LatLng(origin.latitude, origin.longitude), false, false, false) }
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? DestinationSuggestionScreen)?.view != null }
        assertEquals(R.id.destination_suggestion_view, host.navController.currentDestination?.id)
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.destinationSuggestionCancelButton).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.select_new_destination_view }
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theSpokenPlaceIsSearched() {
        val (activity, _, root) = openPage()
        fun mic() = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Voice search content description") }?.parent

        // The search bar's microphone asks the device's speech recognizer for the place.
        settle(root) { mic() != null }
        mic()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)

        // What the recognizer heard is searched, in the expanded search page.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("milad")))
        settle(root) { nodes(root).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "milad" } && clickable(root, "Milad Tower") != null }
    }
}
