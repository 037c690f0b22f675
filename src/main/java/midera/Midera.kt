package midera

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.zalrerex.midera.R
import com.zalrerex.midera.ui.button.MideraButtonView
import com.zalrerex.midera.ui.mockpielist.MideraActivity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import midera.internal.MideraEngine
import midera.model.GroupName
import midera.model.MockHeader
import midera.model.MockResponse
import midera.model.MockRuleDefinition
import midera.model.MideraEvent

object Midera {
    /**
     * Property delegate over the "midera" preferences file. Every instance reads and writes the
     * same fixed key, so all delegates share one stored value whatever the property is named.
     */
    class MockingStatePreference(
        private val context: Context,
        private val defaultValue: Boolean
    ) : ReadWriteProperty<Nothing?, Boolean> {

        /**
         * Returns the value of [Boolean] read from Android's [SharedPreferences].
         *
         * @param thisRef The property owner instance.
         * @param property The property to be read.
         * @return the value of [Boolean] read from Android's [SharedPreferences].
         */
        override fun getValue(thisRef: Nothing?, property: KProperty<*>): Boolean {
            val pref = context.getSharedPreferences("midera", Context.MODE_PRIVATE)
            return pref.getBoolean(MIDERA_ENABLED, defaultValue)
        }

        /**
         * Update the value of [Boolean] in Android's [SharedPreferences].
         *
         * @param thisRef The property owner instance.
         * @param property The property to be updated.
         * @param value The value to be updated.
         */
        override fun setValue(thisRef: Nothing?, property: KProperty<*>, value: Boolean) {
            val pref = context.getSharedPreferences("midera", Context.MODE_PRIVATE)
            // apply() writes to disk in the background, but later reads in this process already
            // see the new value.
            pref.edit().putBoolean(MIDERA_ENABLED, value).apply()
        }

        companion object {
            private const val MIDERA_ENABLED = "midera_enabled"
        }
    }

    /**
     * A helper function which creates a [MockingStatePreference] object which uses Android's
     * [SharedPreferences] with the given [defaultValue] as default.
     *
     * @param context the Android's [Context].
     * @param defaultValue the default value to set in [SharedPreferences].
     * @return the preference field which reads and writes in Android's [SharedPreferences].
     */
    internal fun newPreferences(
        context: Context,
        defaultValue: Boolean,
    ): MockingStatePreference {
        return MockingStatePreference(context, defaultValue)
    }

    /**
     * This function reads and fetches the last mocking state ([Boolean])
     * from Android's [SharedPreferences].
     *
     * @param context the Android's [Context].
     * @return the last persisted mocking state.
     */
    internal fun readPersistedMockingState(context: Context): Boolean {
        // Defaults to false, so mocking starts disabled until a value has been stored.
        val lastMockingState by newPreferences(context, false)
        return lastMockingState
    }

    /**
     * This function is responsible for storing [enabled] state in Android's
     * [SharedPreferences].
     *
     * @param context the Android's [Context].
     * @param enabled mocking state to persist.
     */
    internal fun writePersistedMockingState(context: Context, enabled: Boolean) {
        var lastMockingState by Midera.newPreferences(context, false)
        lastMockingState = enabled
    }

    /**
     * This function returns the ability to draw overlays.
     *
     * @receiver the Android's [Context].
     * @return whether the app is intended to show overlays or not.
     */
    fun Context.checkDrawOverlayPermission(): Boolean {
        // Reports the system's overlay permission for this app. It does not request it.
        return Settings.canDrawOverlays(this)
    }

    /**
     * This function returns the channel of [MideraEvent]s.
     *
     * @return the channel to receive [MideraEvent]s from.
     */
    fun events() = MideraEngine.events

    /**
     * This function initializes Midera for the usage. This function needs to be
     * called once at the start-up of the app.
     *
     * @param ruleSet                Rules.
     * @param context                The Android [Context], used for the assets, the persisted
     * mocking state and the notification.
     * @param assetFolder            The folder in assets which contains the mock data.
     * @param defaultTimeoutMillis   Default request timeout. Defaults to 15s.
     * @param preserveMockingStatus  Set this to true to preserve last mocking status
     * between launches. Defaults to false.
     * @param defaultResponses       List of default [MockResponse]s.
     * @param defaultHeaders         List of default [MockHeader]s.
     */
    fun initialize(
        ruleSet: Map<GroupName, List<MockRuleDefinition>>,
        context: Context? = null,
        assetFolder:String = "midera",
        defaultTimeoutMillis: Long = 15000L,
        preserveMockingStatus: Boolean = false,
        defaultResponses: List<MockResponse> = emptyList(),
        defaultHeaders: List<MockHeader>? = null,
    ) {

        // first, clear the old rules and add these new rules
        MideraEngine.clearRules()
        // Old rules are cleared first so that a second initialize replaces rules instead of adding
        // to them. A null context passes null assets to the engine.
        MideraEngine.initializeAssets(context?.assets,assetFolder)
        MideraEngine.addRules(ruleSet)

        MideraEngine.defaultResponses = defaultResponses
        MideraEngine.defaultTimeoutMillis = defaultTimeoutMillis
        MideraEngine.defaultHeaders = defaultHeaders

        // Then read the persisted state of the Midera and apply it if needed!
        if (preserveMockingStatus && context != null) {
            // Read the last state of the midera
            val lastState = readPersistedMockingState(context)
            // Apply the last state to the engine and persist it again.
            setMockingEnabled(context, lastState)
        } else if (preserveMockingStatus) {
            // Without a context nothing can be read, so the preserve flag only logs an error. The
            // engine's mocking state is left as it was.
            Log.e("MideRa",
                "MideRa is set to use preserve mocking status, but no context is given!")
        }
        // Marked initialized only after the rules, defaults and any restored state are in place.
        MideraEngine.isInitialized = true

        // Only if context is given, we show a notification to the user to start mocking.
        context?.let {
            // Every call with a context posts the notification again. It uses the same default ID,
            // so it replaces the earlier one instead of adding another.
            showNotification(context)
        }

    }

    /**
     * This function tells the current state of mocking and returns it.
     *
     * @return whether mocking is enabled or not.
     */
    fun isMockingEnabled(): Boolean {
        return MideraEngine.isEnabled
    }

    /**
     * This function returns the latest [MideraEvent] that broadcasted to [MideraEngine.events].
     *
     * @return the latest occurred [MideraEvent].
     */
    fun latestEvent(): MideraEvent? {
        return MideraEngine.latestEvent()
    }

    /**
     * This function sets the default timeout to [defaultTimeoutMillis].
     *
     * @param defaultTimeoutMillis default timeout in milliseconds.
     */
    fun setDefaultTimeoutMillis(defaultTimeoutMillis: Long) {
        MideraEngine.defaultTimeoutMillis = defaultTimeoutMillis
    }

    /**
     * Use this function to manually set the mock enabled.
     *
     * @param enabled whether mocking is enabled or not.
     */
    fun setMockingEnabled(context: Context, enabled: Boolean) {
        // The engine is updated first and the state is then always persisted. Both happen even
        // when the value is unchanged.
        MideraEngine.setMockEnabled(enabled)
            writePersistedMockingState(context, enabled)
    }

    /**
     * This function is responsible for showing the main Midera activity to do the mocking.
     *
     * @param context The Android [Context].
     */
    fun showActivity(context: Context) {
        val intent = Intent(context, MideraActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * This function is responsible for showing a notification as entry point to mocking.
     *
     * It is important to know that [showActivity] can also be used as a
     * standalone function to start Midera activity.
     *
     * @param context The Android [Context].
     * @param _notificationId The ID of notification to show.
     */
    fun showNotification(context: Context, _notificationId: Int = 987654) {
        val channelId = "MIDERA_CHANNEL"
        val notificationId = _notificationId
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26 (O). On older versions the channel ID is
        // ignored. Creating an existing channel again does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, "Midera notifications", importance).apply {
                description = "For mocks only!"
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_midera_notification)
            setContentTitle("Midera!")
            setContentText("Tap here to mock requests")
            // The notification stays after a tap, so it remains an entry point to the mocking
            // screen.
            setAutoCancel(false)
        }

        val intent = Intent(context, MideraActivity::class.java)
        // The activity is started from a notification, outside any activity of the caller, so it
        // needs a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent =
            PendingIntent.getActivity(context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)
        notificationManager.notify(notificationId, builder.build())


    }

    /**
     * This function is responsible to add a Midera button on top of the content
     * of the given activity.
     *
     * @param activity the active [AppCompatActivity] to show the button on.
     * @return the added button.
     */
    fun showPanelButton(activity: AppCompatActivity): MideraButtonView {
        // densityDpi / 160 is the dp-to-pixel scale. For example, at 480 dpi the scale is 3.0, so
        // the 36dp button is 108px and the 16dp margin is 48px.
        val density = activity.resources.displayMetrics.densityDpi / 160f
        val sizePx = (density * 36f).toInt()
        val margin = (activity.resources.displayMetrics.densityDpi / 160f * 16f).toInt()
        val mideraButton = MideraButtonView(activity)

        val params = ViewGroup.MarginLayoutParams(sizePx, sizePx).apply {
            topMargin = margin
            leftMargin = margin
            rightMargin = margin
            rightMargin = margin
        }
        // The button is added on top of the existing content, which stays in place. Each call adds
        // another button.
        activity.addContentView(mideraButton, params)
        return mideraButton
    }
}
