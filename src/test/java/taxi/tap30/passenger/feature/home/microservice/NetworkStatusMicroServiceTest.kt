package taxi.tap30.passenger.feature.home.microservice

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import taxi.tap30.passenger.feature.home.ConnectionState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStatusMicroServiceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
    private val service = NetworkStatusMicroService(context)

    @Test
    fun onlyWifiOrCellularCountAsConnected() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertEquals(ConnectionState.DISCONNECT, service.getCurrentStatus())
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertEquals(ConnectionState.CONNECTED, service.getCurrentStatus())
    }

    @Test
    fun statusFlowReportsLostAndRegainedNetwork() = runBlocking {
        val network = connectivityManager.activeNetwork!!
        val states = launch {
            assertEquals(
                listOf(ConnectionState.DISCONNECT, ConnectionState.CONNECTED),
                service.getStatusFlow().take(2).toList()
            )
        }
        while (shadowOf(connectivityManager).networkCallbacks.isEmpty()) yield()
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onAvailable(network) }
        states.join()
        assertEquals(0, shadowOf(connectivityManager).networkCallbacks.size)
    }
}
