package app.errors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.UserApi
import taxi.tapsi.passengers.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorParserTest {
    private val server = StandInServer().start()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val parser = ErrorParser(context)

    @After
    fun stop() = server.stop()

    @Test
    fun serverErrorBodyGivesItsMessage() {
        // This client sends no access token, so the profile request fails with the server's error
        // body.
        val api = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi::class.java)
        // Keeps only the thrown exception; a successful call would fail at the !! instead.
        val failure = runCatching { runBlocking { api.getProfile() } }.exceptionOrNull()!!
        assertEquals("Access token is not valid", parser.parse(failure))
    }

    @Test
    fun networkFailuresGiveConnectionTexts() {
        assertEquals(context.getString(R.string.internet_connection_error), parser.parse(UnknownHostException()))
        // An IllegalStateException is also mapped to a connection-error text, which is different
        // from the one for UnknownHostException.
        assertEquals(context.getString(R.string.errorparser_internetconnectionerror), parser.parse(IllegalStateException("x")))
    }
}
