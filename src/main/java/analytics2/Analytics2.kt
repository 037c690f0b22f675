/*
 * Routes analytics events and exceptions to several tracking agents. initialize must run first
 * because it sets the Firebase and Metrix agents. Until both are set, log and report only write an
 * error to Logcat and drop their input. For each event, log records it with the logger. Then, for
 * Firebase, Metrix and Matomo, it uses the event's own callback if one was registered and the
 * agent's plain log otherwise. WebEngage and AppMetrica get the event only when its flags ask for
 * it. Any Throwable is printed and swallowed, so a throwing agent skips the remaining agents for
 * that event.
 */
package analytics2

import app.analytics4.initializeFirebaseAgent
import app.analytics4.initializeMetrixAgent
import android.app.Application
import android.util.Log
import app.analytics2.MetricaTracker
import di.DependencyInjector
import app.firebase.FirebaseAgent
import logger.AnalyticsLogger
import matomo.MatomoAgent
import app.metrix.SessionState
import app.metrix.MetrixEventLogger
import app.webengage.WebEngageTracker

object Analytics2 {

  private val matomoAgent: MatomoAgent by DependencyInjector.inject<MatomoAgent>(MatomoAgent::class.java)

  private val webEngageAgent: WebEngageTracker by DependencyInjector.inject<WebEngageTracker>(WebEngageTracker::class.java)

  private val appMetricaAgent: MetricaTracker by DependencyInjector.inject<MetricaTracker>(MetricaTracker::class.java)

  private val eventLogger: AnalyticsLogger by DependencyInjector.inject<AnalyticsLogger>(AnalyticsLogger::class.java)

  /**
   * These two are set only by initialize; log and report check isInitialized on them before any
   * use.
   */
  private lateinit var firebaseAgent: FirebaseAgent

  private lateinit var metrixAgent: MetrixEventLogger

  fun initialize(
    application: Application,
    packageName: String,
    metrixDataStore: SessionState,
  ) {
    val applicationContext = application.applicationContext
    firebaseAgent = initializeFirebaseAgent(applicationContext, packageName)
    metrixAgent = initializeMetrixAgent(metrixDataStore)
  }

  fun log(event: AnalyticsEvent) {
    try {
      if (::firebaseAgent.isInitialized.not() || ::metrixAgent.isInitialized.not())
        Log.e(
          "Analytics",
          "log can't be called before initialize. Are you sure Analytics.initialize() is called?"
        )
      else {
        eventLogger.log(event)
        if (event.isFirebaseCallbackInitialize) {
          event.handle(firebaseAgent.firebase)
        } else
          firebaseAgent.log(event)
        if (event.isMetrixCallbackInitialize)
          event.handle(metrixAgent.metrix)
        else
          metrixAgent.log(event)
        if (event.isMatomoCallbackInitialized)
          // Unlike Firebase and Metrix, a Matomo callback is not run through event.handle here;
          // the whole event goes to the agent's handleCallback.
          matomoAgent.handleCallback(event)
        else
          matomoAgent.log(event)
        // webEngageTrack defaults to false, so WebEngage receives only events that opt in, while
        // appMetricaTrack defaults to true.
        if (event.webEngageTrack) {
          if (event.isWebEngageCallbackInitialized)
            webEngageAgent.handleCallback(event)
          else
            webEngageAgent.log(event)
        }
        if (event.appMetricaTrack)
          appMetricaAgent.log(event)
      }
    } catch (ex: Throwable) {
      ex.printStackTrace()
    }
  }

  /**
   * No initialization check here; screen events go to Matomo alone.
   */
  fun logScreen(event: AnalyticsScreenEvent) {
    matomoAgent.log(event)
  }

  fun report(exception: Exception) {
    try {
      if (::firebaseAgent.isInitialized.not())
        Log.e(
          "Analytics",
          "report can't be called before initialize. Are you sure Analytics.initialize() is called?"
        )
      else {
        if (exception.isCrashlyticsCallbackInitialize)
          exception.handle(firebaseAgent.crashlytics)
        else
          firebaseAgent.report(exception)
      }
    } catch (ex: Throwable) {
      ex.printStackTrace()
    }
  }

}
