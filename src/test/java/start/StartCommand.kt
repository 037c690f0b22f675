package start

import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import passenger.server.StandInServer

/**
 * The start command (README, "Start"): not part of the test suite (its name doesn't end in Test); run it with
 * `mvn -B -o -q test -Dtest=StartCommand [-Dstart.steps=FILE] [-Dstart.out=DIR]`. One step a line:
 * `tap TEXT` (else a view with that content description or id name; one that takes no clicks is touched at its
 * centre), `type TEXT`, `done` (the keyboard's Done key), `code PHONE` (types the code the server sent to PHONE), `tara`
 * (types the one-time code the Tara wallet last sent),
 * `back`, `pan DX DY` (drags the map by DX DY pixels), `scroll TEXT` (scrolls the list down until TEXT shows),
 * `wait [SECONDS]`, `driver` (the driver moves the current ride on), `grant`/`deny` (answers the permission dialog),
 * `location LAT LNG` (where the device stands), `gps on|off` (the device's location setting), `message PHONE TEXT` /
 * `adventure PHONE TEXT` (the server gives that passenger an inbox message / an adventure of 3 rides, 1 done, with a discount code), `question TEXT` (an FAQ question).
 * `block PHONE [HINT]` (the server blocks that passenger), `link URI` (a link opened from outside the app), `bank` (the
 * passenger pays the newest charge, a pay-later debt payment or the block debt whose bank page the app opened, at the bank and comes back), `stars PHONE N` (the club gives its member N stars),
 * `announcement TEXT` (the server's full-page announcement), `update force|optional` (the server's newest build is above the app's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp", shadows = [ShadowFirebaseAnalytics::class, ShadowGoogleApiAvailability::class,
    ShadowNativeConnectivityListener::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class, ShadowDeviceAccountManager::class])
class StartCommand {
    @Test
    fun start() {
        DeviceShadows.nameTheProcess(RuntimeEnvironment.getApplication())
        DeviceShadows.animationsOff(RuntimeEnvironment.getApplication().contentResolver)
        DeviceShadows.soundsPlay()
        DeviceKeyStore.install()
        val runner = AppRunner(server, File(System.getProperty("start.out", "start-screens")).absoluteFile)
        runner.launch()
        System.getProperty("start.steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }?.forEach(runner::step)
    }

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppRunner.startServer()
            // The app's crash handler passes crashes on to the handler it found; this one prints them.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            DeviceShadows.giveAndroidId(null)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
