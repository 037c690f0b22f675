package app.debug.drawer

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import okhttp3.OkHttpClient

/** The debug drawer: attached to activities, shown on demand, fed by the HTTP client. */
interface DebugDrawer {
    fun addToActivity(activity: AppCompatActivity)

    fun addToOKHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    fun isEnable(): Boolean

    fun show(activity: Activity)

    fun showNotification(context: Context)

    fun start(context: Context)

    fun toggle(context: Context, enable: Boolean)
}
