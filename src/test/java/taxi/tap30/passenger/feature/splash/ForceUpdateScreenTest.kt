package taxi.tap30.passenger.feature.splash

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import app.passenger.ride.UserRepository
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.ApiError
import passenger.server.AppConfigEndpoints
import start.ShadowGoogleApiAvailability
import superapp.home.SuperAppScreen
import taxi.tap30.core.usecase.UserStatus
import databinding.SplashScreenBinding
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.splash.databinding.ForceUpdateScreenBinding
import taxi.tap30.passenger.feature.splash.databinding.OptionalUpdateScreenBinding
import testing.StandInApp
import testing.find
import testing.waitUntil
import taxi.tapsi.passengers.R

/**
 * A build the server no longer serves stops the app's start at the force update page, whose button opens the new version's
 * link; a build below the one the server offers is shown the optional update at the start (the screen itself:
 * splash.OptionalUpdateScreenTest), and "remind me later" goes on to the home. A start the server fails shows the
 * server's reason, and its retry starts the app; so does a start with the server out of reach, with the connection error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailability::class])
class ForceUpdateScreenTest {
    /**
     * JUnit builds this class once per test, so each test gets a new StandInApp, and through it
     * the server, the Koin graph and the context.
     */
    @get:Rule
    val app = StandInApp()

    @Test
    fun aBuildBelowTheServersMinimumIsSentToTheUpdatePage() {
        startSignedIn("09120000261")
        val settings = AppConfigEndpoints.settings(app.server)
        // Sets the minimum to one above the installed build, so the app is too old: a build of 100
        // gives a minimum of 101, and the app takes the force update path.
        settings.minimumBuild = build() + 1
        settings.latestVersion = "5.7.0"
        // This is the link the download button is expected to open, built from the server's base
        // URL and the same version as latestVersion.
        val link = Uri.parse("${app.server.baseUrl}static/app/5.7.0")
        // Registers an activity for ACTION_VIEW on this exact link in the shadow package manager,
        // so the link resolves during the test; the package and class names are only labels.
        shadowOf(app.context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, link), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" }
        })
        val activity = startMainActivity()

        var screen: ForceUpdateScreen? = null
        // The fragment is added asynchronously, so the lambda both reassigns screen and tests it.
        // The loop ends only once the fragment exists and has created its view, which requireView
        // below needs.
        waitUntil { screen = activity.supportFragmentManager.find(ForceUpdateScreen::class.java) as ForceUpdateScreen?; screen?.view != null }
        val binding = ForceUpdateScreenBinding.bind(screen!!.requireView())
        // The text carries latestVersion, so this string must change together with the 5.7.0
        // setting above.
        assertEquals("Version 5.7.0 is out; this version is no longer supported.", binding.forceUpdateDescription.text.toString())
        // No home screen means the start stopped at the update page instead of going on.
        assertNull(activity.supportFragmentManager.find(SuperAppScreen::class.java))

        binding.forceUpdateDownloadButton.performClick()
        // The click must have started an activity whose data is exactly the link.
        assertEquals(link, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun anOfferedUpdateIsShownAtTheStartAndCanBePutOff() {
        startSignedIn("09120000262")
        val settings = AppConfigEndpoints.settings(app.server)
        // Only optionalUpdateBuild is raised above the build here, and minimumBuild is left alone,
        // so the start shows the optional update and not the forced one.
        settings.optionalUpdateBuild = build() + 1
        settings.latestVersion = "5.7.0"
        val activity = startMainActivity()

        var screen: OptionalUpdateScreen? = null
        waitUntil { screen = activity.supportFragmentManager.find(OptionalUpdateScreen::class.java) as OptionalUpdateScreen?; screen?.view != null }
        val binding = OptionalUpdateScreenBinding.bind(screen!!.requireView())
        assertEquals("Version 5.7.0 is out.", binding.optionalUpdateDescriptionTextView.text.toString())

        // If the home appears after this tap, putting the update off did not block the start.
        binding.optionalUpdateRemindMeLaterButton.performClick()
        waitUntil { activity.supportFragmentManager.find(SuperAppScreen::class.java) != null }
    }

    @Test
    fun aFailedStartShowsTheErrorAndItsRetryGoesOnToTheHome() {
        startSignedIn("09120000263")
        // The server keeps queued errors keyed by method and path. The first init call meets this
        // one error, and the retry below reaches the home only because the next call gets through.
        app.server.failures["GET v2.1/superapp/init"] = mutableListOf(ApiError(500, "INTERNAL", "The service is not available now"))
        val activity = startMainActivity()

        var screen: SplashScreen? = null
        waitUntil { screen = activity.supportFragmentManager.find(SplashScreen::class.java) as SplashScreen?; screen?.view != null }
        val binding = SplashScreenBinding.bind(screen!!.requireView())
        // The error container appears only once the failed call has returned, which is later than
        // the view's creation, so a second wait is needed.
        waitUntil { binding.splashErrorContainer.isShown }
        // The description shows the server's message as it was sent.
        assertEquals("The service is not available now", binding.splashErrorDescription.text.toString())
        assertNull(activity.supportFragmentManager.find(SuperAppScreen::class.java))

        binding.splashRetryButton.performClick()
        waitUntil { activity.supportFragmentManager.find(SuperAppScreen::class.java) != null }
    }

    @Test
    fun aStartWithTheServerOutOfReachShowsTheConnectionErrorAndItsRetryGoesOnToTheHome() {
        startSignedIn("09120000264")
        // With the server stopped before the start, the init request fails at the connection
        // rather than with an API error. So the text expected below is the app's own string
        // resource.
        app.server.stop()
        val activity = startMainActivity()

        var screen: SplashScreen? = null
        waitUntil { screen = activity.supportFragmentManager.find(SplashScreen::class.java) as SplashScreen?; screen?.view != null }
        val binding = SplashScreenBinding.bind(screen!!.requireView())
        waitUntil { binding.splashErrorContainer.isShown }
        assertEquals(app.context.getString(R.string.splash_connection_error), binding.splashErrorDescription.text.toString())

        // The server must be back before the tap; otherwise the retry would meet the same
        // connection error.
        app.server.start()
        binding.splashRetryButton.performClick()
        waitUntil { activity.supportFragmentManager.find(SuperAppScreen::class.java) != null }
    }

    /** A signed-up passenger, signed in, as the app's start finds them. */
    private fun startSignedIn(phone: String) {
        // Signs the passenger in on the server, then stores the same user id locally, so the
        // server and the app agree on who is signed in.
        val user = app.signIn(phone)
        // saveUser is a suspend function, so runBlocking makes sure the user is saved before the
        // activity starts and reads it.
        runBlocking { app.koin.get<UserRepository>().saveUser(User(user.id, "", Profile("Sara", "Ahmadi", null, false, phone, false, false), true)) }
        // An idle active status means the start finds a passenger who is signed up and not in a
        // ride.
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
    }

    /** This app's build number, which the app sends the server. */
    private fun build() = app.context.packageManager.getPackageInfo(app.context.packageName, 0).longVersionCode

    /**
     * Starts MainActivity with setup(), which takes it through create, start and resume, and
     * returns it for the fragment checks.
     */
    private fun startMainActivity(): MainActivity {
        // WorkManager can be initialized only once per process, hence the guard. The executor runs
        // each task at once on the calling thread, so any work the start schedules does not need a
        // background pool.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
}
