package testing

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import app.account.AccountManager2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import passenger.server.StandInServer
import passenger.server.User
import start.DeviceKeyStore
import start.DeviceShadows
import java.util.concurrent.Executors

/**
 * The app on the stand-in server, as a test rule: starts the server, points the app at it (and, with [standInMap],
 * the map at the stand-in renderer), starts Koin the app's way ([start]); after the test, stops them again.
 */
class StandInApp(standInMap: Boolean = false, start: (Context) -> Koin = ::startAppKoin) : ExternalResource() {
    val context: Application = ApplicationProvider.getApplicationContext()
    val server = StandInServer().start()
    private val properties = mapOf(ServerAddress.PROPERTY to server.baseUrl) +
        if (standInMap) mapOf("passenger.map.renderer" to "standin") else emptyMap()

    init {
        PrefDelegate.init(context)
        DeviceShadows.soundsPlay()
        DeviceKeyStore.install()
        restartComposeFrames()
        properties.forEach { (key, value) -> System.setProperty(key, value) }
    }

    val koin = start(context)

    /** Signs [phone] in to the app with fresh tokens from the stand-in server; returns the server's user. */
    fun signIn(phone: String): User = server.state.session.user(phone).also {
        koin.get<AccountManager2>().addAccount(server.state.session.newRefreshToken(it), server.state.session.newAccessToken(it), phone)
    }

    /**
     * WorkManager as the app starts it (its worker factory from Koin), running work in this process: WorkManager runs
     * work only in the app's default process, and Robolectric's application names none, so the process is named here.
     */
    fun runWork() = WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder()
        .setWorkerFactory(koin.get<WorkerFactory>()).setExecutor(Executors.newSingleThreadExecutor())
        .setDefaultProcessName(Application.getProcessName()).build()).also { work = it })

    private var work: WorkManagerImpl? = null

    override fun after() {
        // A failure on the way still ends this test's Koin and server, so the next test starts clean.
        try {
            // A page left open goes on working after its test (its view models searching, polling), as the app's pages
            // do until closed: every page the test opened closes here, as the device closes it.
            val pages = ActivityLifecycleMonitorRegistry.getInstance()
            val device = InstrumentationRegistry.getInstrumentation()
            pages.getActivitiesInStage(Stage.RESUMED).forEach(device::callActivityOnPause)
            listOf(Stage.STARTED, Stage.RESTARTED, Stage.PAUSED).flatMap(pages::getActivitiesInStage).forEach(device::callActivityOnStop)
            listOf(Stage.CREATED, Stage.STOPPED).flatMap(pages::getActivitiesInStage).forEach(device::callActivityOnDestroy)
            idleMain()
            // A call they cancelled still goes through the app's interceptors (which read this test's device): it ends here.
            koin.getOrNull<OkHttpClient>()?.dispatcher?.let { calls -> waitUntil { (calls.runningCalls() + calls.queuedCalls()).none { it.isCanceled() } } }
            // Work left running would go on in the next test, with that test's Koin (a worker looks its parts up in the
            // global one): it ends here, on this test's, and work not yet started is cancelled.
            work?.run {
                waitUntil { getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isEmpty() }
                cancelAllWork().result.get()
            }
        } finally {
            WorkManagerImpl.setDelegate(null)
            stopKoin()
            server.stop()
            properties.keys.forEach { System.clearProperty(it) }
        }
    }
}
