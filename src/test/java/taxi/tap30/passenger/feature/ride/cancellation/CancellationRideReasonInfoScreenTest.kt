package taxi.tap30.passenger.feature.ride.cancellation

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager2
import app.di.RemoteRideRequestRepository
import app.di.RideRequestRepositoryImpl
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import app.ride.navigation2.RideDirections
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.StandInServer
import person.data.RideHistoryApiImpl
import person.info.PeykReceiverInfoRepository
import person.info.RideHistoryApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import riderequest.RideRequestApi
import taxi.tap30.api.gson.timeEpochDeserializer
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationReasonConfirmationInfo
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tapsi.passengers.R
import testing.signedInClient
import testing.startAppKoin
import testing.waitUntil
import java.lang.reflect.Proxy

/**
 * A reason that carries confirmation info: its sheet shows the info with the server's arguments
 * filled in, and confirming cancels the ride with that reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancellationRideReasonInfoScreenTest {
    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Tap30Base)
            super.onCreate(savedInstanceState)
        }
    }

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
    }

    /** The app's modules; the two peyk stores are bound by nothing in the build yet (part F). */
    private val koin = startAppKoin(context).apply {
        loadModules(listOf(module {
            single<PeykReceiverInfoRepository> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PeykReceiverInfoRepository::class.java)) { _, _, _ -> null }
                    as PeykReceiverInfoRepository
            }
            single<RideHistoryApi> { RideHistoryApiImpl() }
        }))
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun confirmingTheInfoCancelsTheRideWithItsReason() {
        val phone = "09120000044"
        val user = server.state.session.user(phone)
        koin.get<AccountManager2>().addAccount(server.state.session.newRefreshToken(user), server.state.session.newAccessToken(user), phone)
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
            .client(signedInClient(server.state.session.newAccessToken(user)))
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().registerTypeAdapter(TimeEpoch::class.java, timeEpochDeserializer).create()
            ))
            .build()
        val request = TokenizedRequestRideRequestDto(
            token = null, serviceKey = TorvaVexServiceKey("NORMAL"), origin = Coordinates(35.70, 51.40),
            destinations = listOf(Coordinates(35.75, 51.42)), numberOfPassengers = 1, requestDescription = null,
            receiver = null, expectedPassengerShare = 0, waitingTime = 0, hasReturn = false, gateway = null,
            paymentMethod = null, deliveryRequestDetails = null
        )
        val rideId = runBlocking {
            RemoteRideRequestRepository(retrofit.create(RideRequestApi::class.java), RideRequestRepositoryImpl()).requestRide(request).id.id
        }
        val ride = RideEndpoints.advance(server, rideId, "accept")

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
            .apply { setStartDestination(R.id.menuScreen) }
        val reason = CancellationReason(
            "Changed my mind", "CHANGED_MIND",
            CancellationReasonConfirmationInfo("Cancellation fee", "A fee of %s toman is charged", listOf("5,000"))
        )
        host.navController.navigate(RideDirections.openCancellationRideReasonInfo(ride.id, reason))
        host.childFragmentManager.executePendingTransactions()

        val sheet = host.childFragmentManager.fragments.filterIsInstance<CancellationRideReasonInfoScreen>().single()
        assertEquals("Cancellation fee", sheet.requireView().requireViewById<TextView>(R.id.infoTitleTextView).text.toString())
        assertEquals("A fee of 5,000 toman is charged", sheet.requireView().requireViewById<TextView>(R.id.infoTextTextView).text.toString())

        sheet.requireView().requireViewById<android.view.View>(R.id.cancelRideButton).performClick()

        waitUntil { ride.status == "CANCELED" }
        assertEquals("CHANGED_MIND", ride.cancellationReason)
        waitUntil { host.childFragmentManager.fragments.none { it is CancellationRideReasonInfoScreen } }
    }
}
