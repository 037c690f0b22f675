package testing

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import app.network.error.PrefDelegate
import chat.di.chatMessageAdapter
import chat.di.chatMessageBodyAdapter
import chat.di.chatMessageOriginatorAdapter
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import passenger.server.StandInServer
import passenger.server.User
import java.time.Duration
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Grants [permissions] as a device does: one the app's manifest does not declare stays denied. */
fun grantDeclared(context: Context, vararg permissions: String) {
    val declared = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
    shadowOf(context as Application).grantPermissions(*permissions.filter { it in declared }.toTypedArray())
}

/** How many requests the stand-in server holds while the test holds its state. */
fun heldRequests() = Thread.getAllStackTraces().keys.count { it.name == "stand-in-server" && it.state == Thread.State.BLOCKED }

/** Idles the main looper until [condition] holds; fails after [millis] (5 s unless given). */
fun waitUntil(millis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idleMain()
        Thread.sleep(10)
    }
}

/**
 * Runs the main looper [millis] of app time on as its idleFor does, a task at a time, the clock moved on to each; fails
 * after 30 s of real time, as when a broken page's tasks or frames keep asking for more and its idleFor never returns.
 */
fun idleMain(millis: Long = 0) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = SystemClock.uptimeMillis() + millis
    val deadline = System.currentTimeMillis() + 30_000
    var tasks = 0
    while (true) {
        check(System.currentTimeMillis() < deadline) { "the main looper never settles: $tasks tasks in 30 s, and more due" }
        val next = looper.nextScheduledTaskTime.toMillis()
        when {
            !looper.isIdle -> looper.runOneTask().also { tasks++ }
            next in 1..end -> ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()))
            else -> return ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
        }
    }
}

/**
 * Runs the main looper 100 ms of app time at a time, for up to 10 s, until [condition] holds: for pages that keep asking
 * for frames, so the looper never idles, and for the network to answer meanwhile (then up to 5 s of real time more).
 */
fun frames(condition: () -> Boolean) {
    repeat(100) {
        if (condition()) return
        idleMain(100)
        Thread.sleep(10)
    }
    // On a busy machine the answer may still be on its way: up to 5 s more of real time.
    val end = System.currentTimeMillis() + 5_000
    while (!condition() && System.currentTimeMillis() < end) {
        idleMain(20)
        Thread.sleep(20)
    }
    check(condition()) { "timed out" }
}

/** An OkHttp client that signs every request to the stand-in server with [token]. */
fun signedInClient(token: String): OkHttpClient =
    OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build()

/** The messages of chat room [room] as the stand-in [server] answers them to a passenger signed in with [token]. */
fun roomMessages(server: StandInServer, token: String, room: String): List<JsonObject> =
    signedInClient(token).newCall(Request.Builder().url("${server.baseUrl}v2/chat/$room/messages").build()).execute()
        .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject["data"].asJsonObject["messages"].asJsonArray.map { it.asJsonObject }

/** A Gson Retrofit on the stand-in server at [baseUrl], every request signed with [token]. */
fun signedInRetrofit(baseUrl: String, token: String): Retrofit =
    Retrofit.Builder().baseUrl(baseUrl).client(signedInClient(token)).addConverterFactory(GsonConverterFactory.create()).build()

/** A Retrofit on the stand-in [server] signed in as [phone], reading chat messages with the app's chat adapters. */
fun chatRetrofit(server: StandInServer, phone: String): Retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
    .client(signedInClient(server.state.session.run { newAccessToken(user(phone)) }))
    .addConverterFactory(GsonConverterFactory.create(
        GsonBuilder()
            .registerTypeAdapterFactory(chatMessageAdapter)
            .registerTypeAdapterFactory(chatMessageBodyAdapter)
            .registerTypeAdapterFactory(chatMessageOriginatorAdapter)
            .create()
    ))
    .build()

/** A kotlinx-serialization Retrofit on the stand-in [server] signed in as [user], as the pack part's network module makes it. */
fun packRetrofit(server: StandInServer, user: User): Retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
    .client(signedInClient(server.state.session.newAccessToken(user)))
    .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
    .build()

/**
 * Starts Koin with [modules] and, as the app's network module binds it, a Retrofit on the stand-in [server] signed in as
 * [user]; given a [context], first as the application starts (stored preferences, Android context).
 */
fun startServerKoin(server: StandInServer, user: User, vararg modules: Module, context: Context? = null): Koin = startKoin {
    context?.let { PrefDelegate.init(it); androidContext(it) }
    modules(modules.toList() + module { single<Retrofit> { signedInRetrofit(server.baseUrl, server.state.session.newAccessToken(user)) } })
}.koin

/** [view]'s bounds in its window. */
fun windowBounds(view: View): Rect {
    val at = IntArray(2).also(view::getLocationInWindow)
    return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
}
