package app.referral

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import app.session.SaveUserUseCase
import app.state.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.ReferralRepository
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.User
import testing.startAppKoin
import testing.waitUntil

/**
 * The refer-a-passenger screen's view model as the app binds it: it shows the signed-in user's saved referral code and
 * the share texts the app stored from the core-services answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassengerReferralViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        PrefDelegate.init(context)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun showsSavedCodeAndStoredShareTexts() {
        runBlocking { koin.get<SaveUserUseCase>().coroutine(User(id = 7, referralCode = "SARA7", profile = null, registered = true)) }
        val referral = Referral("Invite friends", "Both of you get a discount", "Use my code SARA7", "SARA7")
        koin.get<ReferralRepository>().setReferral(referral)

        val viewModel = koin.get<PassengerReferralViewModel>()
        waitUntil { viewModel.currentState.referralCode is Success && viewModel.currentState.referral is Success }

        assertEquals("SARA7", viewModel.currentState.referralCode.data)
        assertEquals("Use my code SARA7", viewModel.currentState.referral.data?.passengerShareMessage)
    }
}
