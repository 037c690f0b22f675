package app.debug

import android.app.Application
import okhttp3.OkHttpClient

/** Debug tools started with the application and stopped when its last activity is destroyed. */
interface DebugInitializer {
    fun start(application: Application)

    fun stop()

    fun addToOKHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder
}
