package app.directdebit3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Fail
import app.state.Success
import app.util.DispatcherProviders
import directdebit.directDebitModule
import directdebit.registration.DirectDebitPhoneNumberViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.DirectDebitEndpoints
import passenger.server.StandInServer
import phone.PhoneNumber
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectDebitConfirmationViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000051")
    private val koin = startServerKoin(server, user, directDebitModule(), module {
        // The parser returns the exception's message, or an empty string when there is none.
        single<DefaultErrorParser> { object : DefaultErrorParser { override fun parse(th: Throwable) = th.message ?: "" } }
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
    }, context = ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theSmsCodeSentToAnotherNumberConfirmsItsRegistration() {
        // A number different from the signed-in user's own phone.
        val phoneNumber = "09350000052"
        val registration = koin.get<DirectDebitPhoneNumberViewModel>()
        registration.submitPhoneNumber(phoneNumber, "0012345678")
        waitUntil { registration.currentState.needsConfirmation is Success }
        // The server stores the registration under the signed-in user's id, not under the
        // submitted number.
        val stored = DirectDebitEndpoints.store(server).registrations[user.id]!!

        val confirmation = koin.get<DirectDebitConfirmationViewModel> { parametersOf(PhoneNumber(phoneNumber), "0012345678") }
        // For a stored code of 12345 this sends 05432.
        confirmation.confirmationCodeUpdated("0" + stored.code!!.drop(1).reversed())
        confirmation.sendConfirmationCode()
        waitUntil { confirmation.currentState.confirmationState is Fail }
        assertFalse(stored.confirmed)

        // Resets the failed state so the next send can be observed reaching Success.
        confirmation.clearErrors()
        // Only digits are kept, five at most.
        confirmation.confirmationCodeUpdated(stored.code!!.chunked(1).joinToString(" ") + "9")
        // For a code of 12345 the input is "1 2 3 4 59"; the spaces are dropped and the sixth
        // digit is cut, leaving 12345.
        assertEquals(stored.code, confirmation.currentState.confirmationCode)
        confirmation.sendConfirmationCode()
        waitUntil { confirmation.currentState.confirmationState is Success }
        assertTrue(stored.confirmed)
    }
}
