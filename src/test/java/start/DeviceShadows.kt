package start

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import android.accounts.Account
import android.accounts.AccountManager
import android.animation.ValueAnimator
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.util.Random
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.shadows.ShadowAccountManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.Implements

/**
 * What a device's Google Play services and the map's native library do at run time, which neither Robolectric nor
 * this build has: the app's start goes through these calls (the real classes stay in the build). The start command
 * runs with them (`@Config(shadows = ...)`).
 */
object DeviceShadows {
    /** An instance of a class whose real constructor needs Play services; its shadow holds what it keeps. */
    fun <T> standIn(type: Class<T>): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val instance = type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
        MethodHandles.privateLookupIn(type, MethodHandles.lookup())
            .findVirtual(type, "\$\$robo\$init", MethodType.methodType(Void.TYPE)).invoke(instance)
        return instance
    }

    /**
     * A device runs the app in a process named after its package (the manifest names no other); Robolectric leaves the
     * application's process name empty, and WorkManager runs work only in the app's own process.
     */
    fun nameTheProcess(app: Application) {
        app.applicationInfo.processName = app.packageName
    }

    /**
     * The device's animation scales set to off (the developer/accessibility setting): the global settings that Compose
     * and Lottie read, and the animator duration scale the system hands the app from them. An endless animation (the
     * finding-driver screen's moving banner) then ends at once, where Robolectric would draw every frame of it, slowly.
     */
    fun animationsOff(resolver: ContentResolver) {
        for (name in listOf(Settings.Global.ANIMATOR_DURATION_SCALE, Settings.Global.TRANSITION_ANIMATION_SCALE, Settings.Global.WINDOW_ANIMATION_SCALE))
            Settings.Global.putFloat(resolver, name, 0f)
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f))
    }

    /**
     * A device plays the sounds the app hands its media player (its raw resources); Robolectric's player knows no media
     * until told, so `MediaPlayer.create` answered null. Every source is known as a one-second sound.
     */
    fun soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** The device stands at [latitude], [longitude]: its GPS provider's fix, which the fused provider below answers too. */
    fun locateAt(latitude: Double, longitude: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
    }

    /** The device's location setting (its quick-settings tile): the GPS provider on or off. */
    fun gps(on: Boolean) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /** Every device has an ANDROID_ID (a 64-bit hex number); Robolectric's secure settings start without one. */
    fun giveAndroidId(resolver: ContentResolver?) {
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "%016x".format(Random().nextLong()))
    }
}

/** Push messaging as a device without Play services would give it: a token kept for the process, new after a delete. */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token ?: UUID.randomUUID().toString().also { token = it })

    @Implementation
    fun deleteToken(): Task<Void> {
        token = null
        return Tasks.forResult(null)
    }

    companion object {
        private var token: String? = null
        private var instance: FirebaseMessaging? = null

        /** The class's static state (its store, executors) needs the FirebaseApp that Play services set up. */
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {}

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging =
            instance ?: DeviceShadows.standIn(FirebaseMessaging::class.java).also { instance = it }
    }
}

/** Analytics as a device without Play services would take it: events are logged nowhere. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {}

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Implementation
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: DeviceShadows.standIn(FirebaseAnalytics::class.java).also { instance = it }
    }
}

/** Play services as a device that has them answers the app's check: available. */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** The fused location provider of a device's Play services: a client for any context. */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            DeviceShadows.standIn(FusedLocationProviderClient::class.java)
    }
}

/** The fused provider answers a request on its looper with the device's fix ([DeviceShadows.locateAt]); none without one. */
@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {
    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?.let { Handler(looper).post { callback.onLocationResult(LocationResult.create(listOf(it))) } }
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult(null)
}

/** The map library's network listener is native code; the device stand-in has no native map library. */
@Implements(className = "com.mapbox.mapboxsdk.net.NativeConnectivityListener")
class ShadowNativeConnectivityListener {
    @Implementation
    protected fun initialize() {}

    @Implementation
    protected fun nativeOnConnectivityStateChanged(connected: Boolean) {}

    @Implementation
    protected fun finalize() {}
}

/**
 * The device's account store: invalidating clears the tokens equal to the one given (a stored null matches none, where
 * Robolectric's compares it and throws), and a removed account's tokens go with it (Robolectric's keeps them).
 */
@Implements(AccountManager::class)
class ShadowDeviceAccountManager : ShadowAccountManager() {
    private val tokens get() = ReflectionHelpers.getField<MutableMap<Account, MutableMap<String, String?>>>(this, "authTokens")

    @Implementation
    override fun invalidateAuthToken(accountType: String, authToken: String?) {
        getAccountsByType(accountType).forEach { account -> tokens[account]?.values?.removeIf { it != null && it == authToken } }
    }

    @Implementation
    override fun removeAccountExplicitly(account: Account): Boolean = super.removeAccountExplicitly(account).also { tokens.remove(account) }
}
