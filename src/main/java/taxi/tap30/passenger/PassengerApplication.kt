/*
 * Sets up the passenger app process: it starts dependency injection, SDKs, fonts, notification
 * channels, WorkManager and analytics, and tracks how many activities exist and are resumed. The
 * work is split across two steps. attachBaseContext runs first, applying the saved locale and
 * starting Koin. onCreate then reads the injected fields, which are all lazy and so only resolve
 * once Koin is running. The activity callbacks keep two counters in the companion object, which
 * are shared by every instance. These counters report foreground and background changes to
 * AppStateProvider and stop the session store after the last activity is destroyed.
 */
package taxi.tap30.passenger

import app.account.AccountManager2
import activitytracker.ActivityLifecycleTracker
import appstate.AppStateProvider
import analytics2.Analytics2
import analytics2.StartEmbraceUseCase
import analytics2.getAppOpenEvent
import analytics2.log
import analytics2.performanceModule
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import passenger.api.AppConfigApi
import app.debug.Apply
import app.debug.DebugStub
import app.debug.Applyable
import app.debug.DebugInitializer
import app.auth.authModule
import block.module.blockModule
import app.bnpl.BNPLModule
import chat.di.chatModule
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.processphoenix.ProcessPhoenix
import com.mapbox.mapboxsdk.Mapbox
import com.webengage.sdk.android.WebEngage
import componentpreview.getComponentPreviewModule
import core.coreKoinModule
import app.fenbenix.CoroutineScopeProvider
import app.crash.CrashHandler
import app.credit.di.creditModule
import credit.history.creditHistoryModule
import directdebit.directDebitModule
import app.resources6.favoriteModule
import app.bratenor.brateNorModule
import app.cyrorio.createCyroRioModule
import app.googlemap.initializeGoogleMap
import app.map.api.AttachmentManager
import app.resources7.homeModule
import app.home.di.homeModule as userHomeModule
import inbox.di.inboxModule
import ride.news.inRideNewsModule
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.io.File
import koinmodules.getAllKoinModules
import kotlin.concurrent.thread
import app.base.LifecycleController
import app.locale.LocaleLifecycleCallbacks
import app.security.wrapLocaledContext
import loyalty.createLoyaltyModule
import loyalty.loyaltyModule
import mapboxmap.initializeMapbox
import app.di4.menuModule
import app.di.modules.module as debugToolsModule
import app.analytics2.MetricaTracker
import app.di3.networkModule
import app.qualetor.newOriginModule
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.di2.packAppModule
import app.ride.paymentmethod.paymentMethodModule
import app.prebook.createPreBookModule
import app.util2.localePref
import app.network.error.PrefDelegate
import app.resources5.profileModule
import profit.profitModule
import app.di.rideModule
import torvavex.torvaVexModule
import app.ride.question.RideQuestionHandler
import riderequest.rideRequestModule
import ridesafety.createRideSafetyModule
import app.safety2.createSafetyModule
import app.search.di.createSearchModule
import app.metrix.SessionState
import showup.showUpModule
import app.lifecycle.AppCreationState
import app.socket.socketModule
import splash.splashModule
import startup.StartupInitializer
import surge.surgeModule
import taxi.tap30.passenger.data.NotificationService.NotificationChannel2
import taxi.tapsi.passengers.R
import app.debug.drawer.DebugDrawer
import app.waitingtime.waitingTimeModule

class PassengerApplication : PassengerApplicationCore() {

    /**
     * Resolved lazily, so the instance registered in onCreate is the same one unregistered in
     * onTerminate.
     */
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks by lazy {
        getDefaultScope().get<ActivityLifecycleTracker>()
    }

    private val appConfig by inject<DebugStub>()

    private val featureInitializer by inject<Applyable>()

    private val coreService by inject<Apply>()

    private val sessionStore by inject<DebugInitializer>()

    private val eventTracker by inject<DebugDrawer>()

    private val appConfigApi by inject<AppConfigApi>()

    private val deviceInfo by inject<SessionState>()

    private val coroutineScopeProvider by inject<CoroutineScopeProvider>()

    private val localeLifecycleCallbacks by inject<LocaleLifecycleCallbacks>()

    private val crashHandler by inject<CrashHandler>()

    private val workerFactory by inject<WorkerFactory>()

    /**
     * Every LifecycleController bound in Koin, created in list order by createInitializers.
     */
    private val initializers by inject<List<LifecycleController>>()

    private val eventLogger by inject<StartEmbraceUseCase>()

    private val accountManager by inject<AccountManager2>()

    private val appStateProvider by inject<AppStateProvider>()

    /**
     * True whenever no activity is between onResume and onPause, including a negative count.
     */
    val isInBackground: Boolean
        get() = resumedActivities <= 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentLocale: String by localePref()
        // Re-applies the stored locale, since a configuration change can bring back the system
        // locale.
        wrapLocaledContext(this, currentLocale)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Counts activities that exist, whether visible or not, so onActivityDestroyed can tell
        // when the last one is gone.
        createdActivities++
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdActivities--
        if (createdActivities == 0) {
            // Pairs with the sessionStore.start call made on the background thread in onCreate.
            stopBackgroundServices()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // When moving from activity A to activity B, Android pauses A before resuming B. The count
        // therefore drops 1→0 and reports BACKGROUND, then rises 0→1 and reports FOREGROUND.
        resumedActivities--
        if (isInBackground) appStateProvider.updateState(AppStateProvider.AppState.BACKGROUND)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Only the 0→1 step reports FOREGROUND, so a second resumed activity (1→2) sends no
        // duplicate update.
        resumedActivities++
        if (resumedActivities == 1) appStateProvider.updateState(AppStateProvider.AppState.FOREGROUND)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onCreate() {
        super.onCreate()
        // bypass app initialization if it's not needed
        if (ProcessPhoenix.isPhoenixProcess(this)) return
        if (MetricaTracker.isAppMetricaProcess(this)) return
        AppCreationState.setAppCreated(true)

        // The push token is handed to WebEngage asynchronously, and only if the token fetch
        // succeeds.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { WebEngage.get().setRegistrationID(it) }

        deleteLegacyFiles()
        initMapboxServices()
        PrefDelegate.init(this)
        // Registers this class's own onActivity overrides, which drive the two counters.
        registerActivityLifecycleCallbacks(this)
        val currentLocale: String by localePref()
        wrapLocaledContext(this, currentLocale)
        // Locale is applied again because the application context may have changed since
        // attachBaseContext.
        StartupInitializer.init(this)
        // Every view inflated after this point gets the default font, unless its fontPath
        // attribute names another.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("font/Dana-Medium.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
        applyHwConfigs()
        createNotificationChannels()
        initWorkManager()
        Analytics2.initialize(this, "taxi.tapsi.passengers", deviceInfo)

        // sessionStore and eventTracker start in that order on a new thread. This runs in parallel
        // with the rest of onCreate, so nothing later here can rely on them being started.
        thread(start = true) {
            sessionStore.start(this)

            eventTracker.start(this)
        }
        registerActivityLifecycleCallbacks(localeLifecycleCallbacks)
        log(getAppOpenEvent())
        // Added after the locale callbacks, so for each activity event those callbacks are
        // registered earlier.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        warmUpScope()
        createInitializers()
        applyThreadConfig()
        // Runs last, after the crash handler is applied to the current thread.
        eventLogger.initialize(coroutineScopeProvider, this)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Resolves RideQuestionHandler from the default scope, the same scope warmUpScope used,
        // and destroys it.
        getDefaultScope().get<RideQuestionHandler>().destroy()
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun attachBaseContext(newBase: Context) {
        // PrefDelegate must be set up before localePref is read. This runs before onCreate, so
        // onCreate's later PrefDelegate.init repeats it.
        PrefDelegate.init(newBase)
        val currentLocale: String by localePref()
        val context = wrapLocaledContext(newBase, currentLocale)
        // The base context passed up already carries the stored locale, so resources resolve in
        // that language from the start.
        super.attachBaseContext(context)
        // Koin is started here rather than in onCreate so that the injected fields used later in
        // onCreate can resolve. startKoin throws if a Koin app is already running, so this must
        // run once per process.
        startKoinModules()
        // appConfig is the first injected field read, and it resolves only because Koin was
        // started on the line above.
        appConfig.apply()
    }

    fun initWorkManager() {
        val configuration = androidx.work.Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
        // WorkManager throws if initialized twice in one process, so this must stay the only call
        // here. Workers are built through the injected factory.
        WorkManager.initialize(this, configuration)
    }

    fun initMapboxServices() {
        // The Mapbox singleton is created with a null access token before the map attachments
        // initialize.
        Mapbox.getInstance(applicationContext, null)
        // set up services
        AttachmentManager.initializeMapbox()
        AttachmentManager.initializeGoogleMap()
    }

    fun startKoinModules() {
        startKoin {
            // performanceModule is loaded in its own modules call before androidContext and the
            // main module list.
            modules(performanceModule())
            androidContext(this@PassengerApplication)
            // The modules are joined with + into one list and loaded in a single call.
            modules(
                homeModule() +
                        userHomeModule() +
                        getAllKoinModules() +
                        coreKoinModule() +
                        profileModule() +
                        authModule() +
                        creditModule() +
                        creditHistoryModule() +
                        directDebitModule() +
                        favoriteModule() +
                        brateNorModule() +
                        torvaVexModule() +
                        surgeModule() +
                        newOriginModule() +
                        rideRequestModule() +
                        inboxModule() +
                        loyaltyModule() +
                        createLoyaltyModule() +
                        createPreBookModule() +
                        rideModule() +
                        chatModule() +
                        showUpModule() +
                        createCyroRioModule() +
                        inRideNewsModule() +
                        paymentMethodModule() +
                        createRideSafetyModule() +
                        createSafetyModule() +
                        networkModule() +
                        waitingTimeModule() +
                        blockModule() +
                        splashModule() +
                        menuModule() +
                        createSearchModule() +
                        socketModule() +
                        BNPLModule +
                        getComponentPreviewModule() +
                        debugToolsModule() +
                        packAppModule() +
                        profitModule() +
                        getComponentPreviewModule()
            )
        }
    }

    fun warmUpScope() {
        // Fetched only for its side effect: the handler is created during startup instead of on
        // first use.
        getDefaultScope().get<RideQuestionHandler>()
    }

    fun stopBackgroundServices() {
        sessionStore.stop()
    }

    fun applyThreadConfig() {
        crashHandler.applyToThread()
    }

    @SuppressLint("NewApi")
    fun createNotificationChannels() {
        val notificationManager =
            applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. On older versions the method does nothing
        // apart from looking up the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every channel is created on each launch. For a channel id that already exists,
            // Android keeps the user's settings for it.
            NotificationChannel2.values().forEach { channel ->
                when (channel) {
                    NotificationChannel2.REGULAR -> {
                        notificationManager.createNotificationChannel(
                            NotificationChannel(
                                channel.channelId,
                                channel.channelName,
                                NotificationManager.IMPORTANCE_LOW
                            )
                        )
                    }
                    NotificationChannel2.IMPORTANT -> {
                        notificationManager.createNotificationChannel(
                            NotificationChannel(
                                channel.channelId,
                                channel.channelName,
                                NotificationManager.IMPORTANCE_DEFAULT
                            )
                        )
                    }
                    NotificationChannel2.SilentImportant -> {
                        val importantChannel = NotificationChannel(
                            channel.channelId,
                            channel.channelName,
                            NotificationManager.IMPORTANCE_DEFAULT
                        ).apply {
                            // An empty vibration pattern and null sound keep default importance
                            // but make the channel silent.
                            vibrationPattern = longArrayOf()
                            setSound(null, null)
                        }
                        notificationManager.createNotificationChannel(
                            importantChannel
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    // Deletes stale map cache files once, guarded by a preference flag
    fun deleteLegacyFiles() {
        try {
            val prefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            // A stored "fixed" key means the cleanup already ran, so it happens at most once per
            // install.
            if (prefs.contains("fixed")) {
                return
            }
            // The file names are resolved under the app's private files directory. The last two
            // names include the package name.
            val zoomTables = File(filesDir, "ZoomTables.data")
            val savedClientParameters = File(filesDir, "SavedClientParameters.data.cs")
            val serverControlledParameters =
                File(
                    filesDir,
                    "DATA_ServerControlledParametersManager.data." + packageName
                )
            val serverControlledParametersVt =
                File(
                    filesDir,
                    "DATA_ServerControlledParametersManager.data.v1." + packageName
                )
            // Missing files are fine here, since File.delete just returns false.
            zoomTables.delete()
            savedClientParameters.delete()
            serverControlledParameters.delete()
            serverControlledParametersVt.delete()
            // The flag is written only after all four deletes. If anything throws earlier, the
            // catch skips this line and the cleanup is tried again on the next launch.
            prefs.edit().putBoolean("fixed", true).apply()
        } catch (ignoredException: Exception) {
        }
    }

    fun createInitializers() {
        for (initializer in initializers) {
            // Each controller's create runs on the main thread during onCreate, in the order Koin
            // supplies the list.
            initializer.create()
        }
    }

    fun applyHwConfigs() {
        // featureInitializer is always applied before coreService.
        featureInitializer.apply()
        coreService.apply()
    }

    companion object {
        /**
         * Both counters are static. Only the callbacks above change them, and they are read
         * through the instance and companion isInBackground properties.
         */
        private var resumedActivities = 0
        private var createdActivities = 0

        /**
         * Same test as the instance property, exposed for callers without the Application
         * instance.
         */
        val isInBackground: Boolean
            get() = activityCount <= 0

        /**
         * Despite its name, this returns resumedActivities, not createdActivities.
         */
        val activityCount: Int
            get() = resumedActivities
    }
}
