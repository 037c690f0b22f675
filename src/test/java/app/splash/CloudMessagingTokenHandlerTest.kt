package app.splash

import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.DeviceInfoStore
import testing.StandInApp
import testing.idleMain

/** The push token the splash keeps is the one the device info (sent to the server) carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudMessagingTokenHandlerTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theTokenTheSplashKeepsIsTheDeviceInfosToken() {
        app.koin.get<CloudMessagingTokenHandler>().execute()
        idleMain()

        assertEquals(FirebaseMessaging.getInstance().token.result, app.koin.get<DeviceInfoStore>().getDeviceInfo().cloudMessagingToken)
    }
}
