package start

import app.errors2.ServerAddress
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import passenger.server.StandInServer

/**
 * The ways in from the first screen, walked by touch on a phone of 360 by 740 dp: sign-in, sign-up, the home's services,
 * the origin page and its menu. Each tap is a finger's touch at the control's centre (a control that is 0 px, off the
 * screen or covered fails it), and no page on the way shows a control that is 0 px, off the screen or covered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp", shadows = [ShadowFirebaseAnalytics::class, ShadowGoogleApiAvailability::class,
    ShadowNativeConnectivityListener::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class, ShadowDeviceAccountManager::class])
class WalkTest {
    @Test
    fun everyControlOnTheWayInTakesATouch() {
        DeviceShadows.nameTheProcess(RuntimeEnvironment.getApplication())
        DeviceShadows.animationsOff(RuntimeEnvironment.getApplication().contentResolver)
        DeviceKeyStore.install()
        val runner = AppRunner(server, Files.createTempDirectory("walk").toFile())
        runner.launch()
        val controls = { runner.faults.filter { "0 px" in it || "off the screen" in it || "a touch at its centre" in it } }
        assertEquals("start", emptyList<String>(), controls())
        try {
            for (step in STEPS) {
                runner.step(step)
                assertEquals(step, emptyList<String>(), controls())
            }
        } finally {
            runner.close()
        }
    }

    companion object {
        val STEPS = listOf(
            "tap loginEdittext", "type 09121234567", "tap Log in", "wait 3", "code 09121234567", "wait 3",
            "tap Signup hint name", "type Sara", "tap Signup hint lname", "type Ahmadi", "tap Submit", "wait 5",
            "tap Ride", "wait 5", "tap searchScreenMenuButton", "wait 3", "back", "back", "wait 3",
            "tap Delivery", "wait 5", "back", "wait 3", "tap Intercity", "wait 5",
        )

        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppRunner.startServer()
            DeviceShadows.giveAndroidId(null)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            // The app's Koin and the addresses it was pointed at go with it, as the next test starts its own.
            stopKoin()
            System.clearProperty(ServerAddress.PROPERTY)
            System.clearProperty("passenger.map.renderer")
        }
    }
}
