package controller

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.flow.CoroutineDispatcherProvider
import app.location.SessionStore
import app.resources7.homeModule
import app.util.DispatcherProviders
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import nearby.container.NearbyContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import riderequest.rideRequestModule
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyControllerTest {
    private val server = StandInServer().start()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()

    // The two modules the app loads for the map's nearby data, plus what other modules give them.
    private val koin = startKoin {
        modules(rideRequestModule() + homeModule() + module {
            single<Retrofit> { retrofit }
            single { SessionStore() }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        })
    }.koin

    class MapScreen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theVenueUnderTheCameraReachesTheNearbyController() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = MapScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val camera = MutableStateFlow<CameraPosition?>(null)
        val nearbyContainer = koin.get<NearbyContainer> { parametersOf(screen, camera.filterNotNull()) }
        val nearbyController = koin.get<NearbyController> { parametersOf(screen) }
        nearbyContainer.addController(nearbyController)
        screen.viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)

        // The camera comes to rest beside the airport's Salam Terminal.
        camera.value = CameraPosition(LatLng(35.4200, 51.1580), 17f, 0f, 0f)
        waitUntil { nearbyController.nearByFlow.value != null }
        val venue = nearbyController.nearByFlow.value!!
        assertEquals("Imam Khomeini Airport", venue.name)
        assertEquals("Salam Terminal", venue.selectedEntrance.title)
        assertEquals(1, venue.getSelectedEntranceIndex())

        // Moved on to Vanak Square, outside every venue: the controller drops the venue.
        camera.value = CameraPosition(LatLng(35.7575, 51.4097), 17f, 0f, 0f)
        waitUntil { nearbyController.nearByFlow.value == null }
        assertEquals("Vanak Square", nearbyContainer.currentState().address)
    }
}
