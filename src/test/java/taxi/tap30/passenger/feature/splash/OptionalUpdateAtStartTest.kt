package taxi.tap30.passenger.feature.splash

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.passenger.ride.UserRepository
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.AppConfigEndpoints
import start.ShadowGoogleApiAvailability
import superapp.home.SuperAppScreen
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.splash.databinding.OptionalUpdateScreenBinding
import testing.StandInApp
import testing.find
import testing.waitUntil

/**
 * A build below the one the server offers is shown the optional update at the start (the screen itself:
 * splash.OptionalUpdateScreenTest), and "remind me later" goes on to the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailability::class])
class OptionalUpdateAtStartTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun anOfferedUpdateIsShownAtTheStartAndCanBePutOff() {
        val phone = "09120000262"
        val user = app.signIn(phone)
        runBlocking { app.koin.get<UserRepository>().saveUser(User(user.id, "", Profile("Sara", "Ahmadi", null, false, phone, false, false), true)) }
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val settings = AppConfigEndpoints.settings(app.server)
        settings.optionalUpdateBuild = app.context.packageManager.getPackageInfo(app.context.packageName, 0).longVersionCode + 1
        settings.latestVersion = "5.7.0"
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var screen: OptionalUpdateScreen? = null
        waitUntil { screen = activity.supportFragmentManager.find(OptionalUpdateScreen::class.java) as OptionalUpdateScreen?; screen?.view != null }
        val binding = OptionalUpdateScreenBinding.bind(screen!!.requireView())
        assertEquals("Version 5.7.0 is out.", binding.optionalUpdateDescriptionTextView.text.toString())

        binding.optionalUpdateRemindMeLaterButton.performClick()
        waitUntil { activity.supportFragmentManager.find(SuperAppScreen::class.java) != null }
    }
}
