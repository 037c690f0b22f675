// Stand-in for the Embrace SDK, which no registry serves; it records its state and errors locally and sends nothing.
package io.embrace.android.embracesdk

import android.content.Context

class Embrace private constructor() {
    var isStarted = false
        private set
    var userIdentifier: String? = null
        private set
    var appStartupEnded = false
        private set
    val errors = mutableListOf<Throwable>()

    fun start(context: Context) {
        isStarted = true
    }

    fun setUserIdentifier(userId: String?) {
        userIdentifier = userId
    }

    fun endAppStartup() {
        appStartupEnded = true
    }

    fun logError(error: Throwable) {
        errors.add(error)
    }

    companion object {
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
