// Stand-in for the WebEngage SDK, which no registry serves; it keeps events and the user in memory and sends nothing.
package com.webengage.sdk.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

class Analytics {
    val events = mutableListOf<Pair<String, Map<String, Any>>>()

    fun track(eventName: String, attributes: Map<String, Any>) {
        events.add(eventName to HashMap(attributes))
    }
}

class User {
    var userId: String? = null
    var pushOptIn = false

    fun setDevicePushOptIn(optIn: Boolean) {
        pushOptIn = optIn
    }

    fun login(cuid: String) {
        userId = cuid
    }

    fun logout() {
        userId = null
    }
}

abstract class AbstractWebEngage {
    private val analytics = Analytics()
    private val user = User()
    var registrationId: String? = null
        private set
    val received = mutableListOf<Map<String, String>>()

    fun analytics(): Analytics = analytics

    fun user(): User = user

    fun setRegistrationID(id: String?) {
        registrationId = id
    }

    fun receive(data: Map<String, String>) {
        received.add(data)
    }
}

class WebEngage private constructor() : AbstractWebEngage() {
    companion object {
        private val instance = WebEngage()

        @JvmStatic
        fun get(): AbstractWebEngage = instance
    }
}

class WebEngageConfig private constructor(val webEngageKey: String?, val debugMode: Boolean) {
    class Builder {
        private var key: String? = null
        private var debug = false

        fun setWebEngageKey(key: String?) = apply { this.key = key }

        fun setDebugMode(debug: Boolean) = apply { this.debug = debug }

        fun build() = WebEngageConfig(key, debug)
    }
}

/**
 * Every callback here has an empty body, so registering this class neither starts the SDK with the
 * config nor tracks activities, as the WebEngage class does.
 */
class WebEngageActivityLifeCycleCallbacks(
    val application: Application,
    val config: WebEngageConfig,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
