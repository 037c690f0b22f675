/*
 * Serves app-wide configuration: it fetches the remote app config, converts each section to domain
 * types and publishes the result through a StateFlow that holds null until the first fetch. The
 * map style comes from three sources: a built-in MapBox style at start, the style taken from the
 * last fetched config, and an optional persisted mock style that overrides both. A persisted
 * MapConfig has its own flow. It also persists the server clock offset and the Google Play
 * services downloader status in preferences, and asks the update API for app and Play services
 * version info through RxJava Single and Completable.
 */
package app.passenger.data

import android.content.Context
import android.os.Build
import app.driver.mapToAppVersionInfo
import app.driver.mapToDownloaderStatus
import app.driver.toBNPL
import app.driver.toDriverProximityChecker
import app.driver.toGooglePlayConfig
import app.driver.toInRideRedesign
import app.driver.toInterCtyConfig
import app.driver.toLoyaltyConfig
import app.driver.toMapStyle
import app.driver.toNearPoiConfig
import app.driver.toPackConfig
import app.driver.toPreBookingConfig
import app.driver.toTorvaVexConfig
import app.driver.toRideRequestRedesignConfig
import app.driver.toRideSuggestionConfig
import app.driver.toSafetyConfig
import app.driver.toShowUpTimeConfig
import app.driver.toSuperAppMessage
import app.driver.toUrgentConfig
import app.prefs.GsonPref
import app.network.error.longPref
import app.network.error.stringPref
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import passenger.api.AppConfigApi
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi
import taxi.tap30.api.toDirectDebitConfig
import taxi.tap30.passenger.domain.entity.AnalyticsAppConfigDto
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.AppVersionInfo
import taxi.tap30.passenger.domain.entity.DownloaderStatus
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.GmsVersionInfo
import taxi.tap30.passenger.domain.entity.InRideRatingConfig
import taxi.tap30.passenger.domain.entity.InRideRedesignConfig
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.domain.entity.PackAppConfig
import taxi.tap30.passenger.domain.entity.SuperAppMessage
import taxi.tap30.passenger.domain.entity.TipConfig

class AppRepositoryImp(
    private val appUpdateApi: AppUpdateApi,
    private val context: Context,
    private val appApi: AppApi,
    gson: Gson,
) : AppConfigApi {

    ////////////////////////////////////////////////////////////////////////////
    //SAVED MAP CONFIG
    private val savedMapConfigPref = GsonPref(gson, "saved_map_config", MapConfig(false), MapConfig::class.java)
    /**
     * Delegated property, so reading or assigning it goes through the Gson-backed preference and
     * the value survives restarts; the default is MapConfig(false).
     */
    private var savedMapConfig by savedMapConfigPref
    /**
     * Seeded from the stored value at construction, so collectors get the persisted config at once
     * rather than the default.
     */
    private val mapConfigState = MutableStateFlow<MapConfig>(savedMapConfig)
    override fun getMapConfigFlow(): StateFlow<MapConfig> = mapConfigState.asStateFlow()

    override fun updateMapConfig(mapConfig: MapConfig) {
        // Both the preference and the flow are updated, so the flow's initial value on the next
        // launch equals what collectors last saw.
        this.savedMapConfig = mapConfig
        mapConfigState.value = mapConfig
    }

    ////////////////////////////////////////////////////////////////////////////
    //MAP
    private val mockMapStylePref = stringPref("mockMapStyle", null)
    /**
     * Holds the mock as the plain string MAPBOX or GOOGLE, or null when no mock is set.
     */
    private var mockMapStyleInternal by mockMapStylePref
    /**
     * Starts as the built-in MapBox style and is replaced only inside fetchAppConfig, so it stays
     * the built-in style until a fetch succeeds.
     */
    private var mapStyle: MapStyle = MapStyle.MapBox(HARDCODED_MAPBOX_STYLE)

    // A mocked style, when set, takes precedence over the one from the app config.
    override fun getMapStyle(): MapStyle =
        mockMapStyleInternal?.let {
            // Any stored value other than MAPBOX, including an unexpected string, yields Google; a
            // MapBox mock always uses the built-in style URL, not the one from the app config.
            if (it == MAPBOX) MapStyle.MapBox(HARDCODED_MAPBOX_STYLE) else MapStyle.Google
        } ?: mapStyle

    fun setMapStyle(mapStyle: MapStyle) {
        // No-op.
    }

    override fun setMapStyleMocking(mapStyle: MapStyle?) {
        // Passing null clears the mock so getMapStyle falls back to the config style; every style
        // that is not MapBox is stored as GOOGLE.
        mockMapStyleInternal = mapStyle?.let {
            when (it) {
                is MapStyle.MapBox -> MAPBOX
                else -> GOOGLE
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //APP CONFIG
    private val appConfigState = MutableStateFlow<AppConfig?>(null)

    /**
     * Emits null until fetchAppConfig first succeeds; after that it holds the latest fetched
     * config.
     */
    override fun appConfigData(): StateFlow<AppConfig?> = appConfigState.asStateFlow()

    /**
     * A failure from appApi.getAppConfig propagates to the caller and leaves both the published
     * config and the map style unchanged. Optional sections that are absent fall back to their
     * companion defaults, except bnpl and driverProximityCheckerConfig, which become null in the
     * AppConfig.
     */
    override suspend fun fetchAppConfig(): AppConfig {
        val result = appApi.getAppConfig()
        val preBookingConfig = result.data.preBooking.toPreBookingConfig()
        val urgentConfig = result.data.urgent.toUrgentConfig()
        val googlePlay = result.data.googlePlay.toGooglePlayConfig()
        val loyaltyConfig = result.data.loyalty.toLoyaltyConfig()
        val nearPoiConfig = result.data.nearPois.toNearPoiConfig()
        val tipConfig = TipConfig(result.data.tipConfigDto.enabled, result.data.tipConfigDto.minimumNps)
        val inRideRatingConfig = InRideRatingConfig(result.data.inRideRatingConfigDto.enable)
        val torvaVexConfig = result.data.torvaVexConfig.toTorvaVexConfig()
        val safetyConfig = result.data.safetyConfig.toSafetyConfig()
        val showUpTimeConfig = result.data.showUpTimeConfig.toShowUpTimeConfig()
        val brateNorGameConfigDto = result.data.brateNorGameConfig ?: BrateNorGameConfig.Companion.default
        val forwardDispatchConfig = result.data.forwardDispatchConfig
        val menuConfigDto = result.data.menuConfig ?: MenuConfigDto.Companion.default
        val rideRequestRedesignConfig = result.data.rideRequestRideRequestDto.toRideRequestRedesignConfig()
        val directDebitConfig = result.data.directDebit.toDirectDebitConfig()
        val rideSuggestionDto = result.data.rideSuggestion.toRideSuggestionConfig()
        val analyticsApp = result.data.analytics ?: AnalyticsAppConfigDto.Companion.default
        val bnplDto = result.data.bnpl?.toBNPL()
        val tapsiPackDto = result.data.tapsiPack?.toPackConfig() ?: PackAppConfig.Companion.default
        val superAppMessageDto = result.data.superAppMessage?.toSuperAppMessage() ?: SuperAppMessage.Companion.default
        val driverProximityCheckerDto = result.data.driverProximityCheckerConfig?.toDriverProximityChecker()
        val interCityDto = result.data.intercityConfig.toInterCtyConfig()
        val inRideRedesignDto = result.data.inRideRedesign?.toInRideRedesign() ?: InRideRedesignConfig.default
        // Arguments are positional, so their order must match the AppConfig constructor's
        // parameter order.
        val appConfig = AppConfig(
            preBookingConfig,
            urgentConfig,
            googlePlay,
            loyaltyConfig,
            nearPoiConfig,
            tipConfig,
            inRideRatingConfig,
            torvaVexConfig,
            safetyConfig,
            showUpTimeConfig,
            brateNorGameConfigDto,
            forwardDispatchConfig,
            menuConfigDto,
            rideRequestRedesignConfig,
            directDebitConfig,
            rideSuggestionDto,
            analyticsApp,
            bnplDto,
            tapsiPackDto,
            driverProximityCheckerDto,
            superAppMessageDto,
            interCityDto,
            inRideRedesignDto,
        )
        // The config is published before mapStyle is replaced, so a collector that reacts to this
        // emission by calling getMapStyle at once can still get the previous style.
        appConfigState.value = appConfig
        mapStyle = result.data.map.toMapStyle()
        return appConfig
    }

    /**
     * Non-suspending snapshot of the same state; null before any successful fetch.
     */
    override fun getCachedAppConfig(): AppConfig? = appConfigState.value


    ////////////////////////////////////////////////////////////////////////////
    //SERVER TIME DIFF
    private val serverTimeDiffPref = longPref("server_time_diff")
    /**
     * Gives the setter a distinct JVM name, so it does not clash on the JVM with the
     * setServerTimeDiff(Long) override below.
     */
    @set:JvmName("storeServerTimeDiff")
    private var serverTimeDiff by serverTimeDiffPref

    override fun setServerTimeDiff(time: Long) {
        // Stores how far the server clock is ahead of the local clock: server time 1,000,500 ms
        // with local time 1,000,000 ms stores 500, and a server behind the local clock gives a
        // negative value.
        this.serverTimeDiff = time - System.currentTimeMillis()
    }

    ////////////////////////////////////////////////////////////////////////////
    // APP UPDATE REQUIREMENT
    override fun getAppVersionInfo(): Single<AppVersionInfo> {
        // Asks for the update requirement of the ANDROID platform and maps the response's data to
        // AppVersionInfo.
        return appUpdateApi
            .getUpdateRequirement("ANDROID")
            .map { mapToAppVersionInfo(it.data) }
    }

    ////////////////////////////////////////////////////////////////////////////
    // GOOGLE PLAY SERVICE
    private val downloaderStatusPref = stringPref("download_status", DownloaderStatus.IDLE.name)
    /**
     * Stored as the enum's name, which getDownloaderStatus turns back into a DownloaderStatus
     * through mapToDownloaderStatus.
     */
    private var downloaderStatus by downloaderStatusPref

    override fun setDownloaderStatus(status: DownloaderStatus): Completable {
        // The preference is written when the Completable is subscribed, not when this method is
        // called.
        return Completable.create { result ->
            this.downloaderStatus = status.name
            result.onComplete()
        }
    }

    /**
     * Single.just reads the preference when this method is called, so a later subscription still
     * gets the value from call time.
     */
    override fun getDownloaderStatus(): Single<DownloaderStatus> =
        Single.just(mapToDownloaderStatus(this.downloaderStatus!!))

    override fun getGmsVersionInfo(): Single<GmsVersionInfo> {
        // Sends the device's first listed, most preferred ABI, its SDK level and its screen
        // density in dpi.
        return appUpdateApi
            .getGooglePlayServicesUrl(
                Build.SUPPORTED_ABIS[0],
                Build.VERSION.SDK_INT,
                context.resources.displayMetrics.densityDpi,
            )
            .map {
                // Keeps only the download URL and the version from the response data.
                GmsVersionInfo(
                    downloadUrl = it.data.downloadUrl,
                    version = it.data.version,
                )
            }
    }

    /**
     * Returns the ConnectionResult code reported by Google Play services, such as
     * ConnectionResult.SUCCESS when they are usable.
     */
    override fun getGooglePlayServiceState(): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    companion object {
        private const val HARDCODED_MAPBOX_STYLE = "https://maps.example/styles/customer-v5/style.json"
        private const val MAPBOX = "MAPBOX"
        private const val GOOGLE = "GOOGLE"
    }
}
