/*
 * Wraps a throwable and an optional label for Analytics2.report, which runs a registered
 * Crashlytics callback in place of the default report.
 */
package analytics2

import com.google.firebase.crashlytics.FirebaseCrashlytics

data class Exception(
  val throwable: Throwable,
  val label: String? = null,
  val function: (Exception.() -> Unit) = {}
) {

  // This defaults to a no-op, so handle does nothing until a callback is registered.
  private var crashlyticsCallback: ((FirebaseCrashlytics) -> Unit) = {}

  internal var isCrashlyticsCallbackInitialize = false

  fun crashlytics(crashlyticsCallback: (FirebaseCrashlytics) -> Unit) {
    this.crashlyticsCallback = crashlyticsCallback
    isCrashlyticsCallbackInitialize = true
  }

  fun handle(firebaseCrashlytics: FirebaseCrashlytics) {
    crashlyticsCallback(firebaseCrashlytics)
  }

}
