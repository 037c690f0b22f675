/*
 * Tests the phone-number step of direct-debit registration against a test server. Koin is built
 * from directDebitModule() plus an error parser that returns the exception message. The submit
 * helper drives the view model up to a settled result. A submitted number that matches the
 * signed-in user's own number moves on to payment, and any other number moves to SMS confirmation.
 */
package directdebit.registration

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Fail
import app.state.Success
import app.util.DispatcherProviders
import directdebit.directDebitModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.DirectDebitEndpoints
import passenger.server.StandInServer
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectDebitPhoneNumberViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000041")
    private val koin = startServerKoin(server, user, directDebitModule(), module {
        // A failure's message becomes the error text; a null message becomes the empty string.
        single<DefaultErrorParser> { object : DefaultErrorParser { override fun parse(th: Throwable) = th.message ?: "" } }
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
    }, context = ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * Gets the view model from Koin, calls navigationComplete, submits, then waits until
     * needsConfirmation is either Success or Fail, so the caller only sees a finished result.
     */
    private fun submit(phoneNumber: String, ssn: String): DirectDebitPhoneNumberViewModel {
        val viewModel = koin.get<DirectDebitPhoneNumberViewModel>()
        viewModel.navigationComplete()
        viewModel.submitPhoneNumber(phoneNumber, ssn)
        waitUntil { viewModel.currentState.needsConfirmation.let { it is Success || it is Fail } }
        return viewModel
    }

    @Test
    fun anotherPhoneNumberNeedsTheSmsCodeTheOwnOneGoesToPayment() {
        assertEquals(
            Success(DirectDebitPhoneNumberViewModel.NextStep.Payment),
            // The own number and the national code as a Persian keyboard types them.
            submit("۰۹۱۲۰۰۰۰۰۴۱", "۰۰۱۲۳۴۵۶۷۸").currentState.needsConfirmation,
        )
        assertEquals(
            Success(DirectDebitPhoneNumberViewModel.NextStep.Confirmation),
            submit("09350000042", "0012345678").currentState.needsConfirmation,
        )
        // Submitting another number leaves a code on the server's registration record for this
        // user, which is what the confirmation step asks for.
        assertNotNull(DirectDebitEndpoints.store(server).registrations[user.id]!!.code)
    }

    @Test
    fun aShortNationalCodeFailsAndClearingTheErrorMakesTheStepIdle() {
        // Five digits are too short for the national code, so the submission ends in Fail instead
        // of reaching the server's decision.
        val viewModel = submit("09120000041", "00123")
        assert(viewModel.currentState.needsConfirmation is Fail)
        viewModel.clearErrors()
        waitUntil { viewModel.currentState.needsConfirmation is app.state.IdleState }
    }
}
