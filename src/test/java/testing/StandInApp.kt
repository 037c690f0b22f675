package testing

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import passenger.server.StandInServer
import passenger.server.User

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
        restartComposeFrames()
        properties.forEach { (key, value) -> System.setProperty(key, value) }
    }

    val koin = start(context)

    /** Signs [phone] in to the app with fresh tokens from the stand-in server; returns the server's user. */
    fun signIn(phone: String): User = server.state.session.user(phone).also {
        koin.get<AccountManager2>().addAccount(server.state.session.newRefreshToken(it), server.state.session.newAccessToken(it), phone)
    }

    override fun after() {
        stopKoin()
        server.stop()
        properties.keys.forEach { System.clearProperty(it) }
    }
}
