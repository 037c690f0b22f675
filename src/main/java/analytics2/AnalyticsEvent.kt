/*
 * Describes one analytics event: a key, a mutable parameter map, a category and a builder block
 * that runs on the new instance during construction. Inside that block a caller can override
 * per-provider keys and flags or register one callback per provider. Each registration also sets
 * the matching internal flag, which Analytics2.log reads to choose between the callback and the
 * agent's default log.
 */
package analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.Analytics
import org.matomo.sdk.Tracker as MatomoTracker
import ir.metrix.MetrixClient

data class AnalyticsEvent @JvmOverloads constructor(
  val key: String,
  val params: MutableMap<String, Any> = HashMap(),
  val category: String = "Passenger",
  val function: (AnalyticsEvent.() -> Unit) = {}
) {

  // These are lateinit, so a handle overload called before its matching registration throws
  // UninitializedPropertyAccessException; the flags below record which ones are set.
  private lateinit var firebaseCallback: ((FirebaseAnalytics) -> Unit)
  private lateinit var metrixCallback: ((MetrixClient) -> Unit)
  private lateinit var matomoCallback: ((MatomoTracker) -> Unit)
  private lateinit var webEngageCallback: ((Analytics) -> Unit)

  internal var isFirebaseCallbackInitialize = false
  internal var isMetrixCallbackInitialize = false
  internal var isMatomoCallbackInitialized = false
  internal var isWebEngageCallbackInitialized = false
  var webEngageTrack = false
  var appMetricaTrack = true

  var firebaseKey: String? = null
  var metrixKey: String? = null
  // These default to key, while firebaseKey and metrixKey stay null unless the builder block sets
  // them.
  var matomoKey = key
  var webEngageKey = key
  var appMetricaKey = key

  // Runs after the defaults above so the builder block can override them
  init {
    function()
  }

  fun firebase(firebaseCallback: (FirebaseAnalytics) -> Unit) {
    this.firebaseCallback = firebaseCallback
    isFirebaseCallbackInitialize = true
  }

  fun metrix(metrixCallback: (MetrixClient) -> Unit) {
    this.metrixCallback = metrixCallback
    isMetrixCallbackInitialize = true
  }

  fun matomo(matomoCallback: (MatomoTracker) -> Unit) {
    this.matomoCallback = matomoCallback
    isMatomoCallbackInitialized = true
  }

  fun webEngage(webEngageCallback: (Analytics) -> Unit) {
    this.webEngageCallback = webEngageCallback
    isWebEngageCallbackInitialized = true
  }

  fun handle(firebase: FirebaseAnalytics) {
    firebaseCallback(firebase)
  }

  fun handle(metrix: MetrixClient) {
    metrixCallback(metrix)
  }

  fun handle(matomoTracker: MatomoTracker) {
    matomoCallback(matomoTracker)
  }

  fun handle(analytics: Analytics) {
    webEngageCallback(analytics)
  }

  // Merges into the existing map, so an entry with an existing key overwrites the old value.
  fun setParams(params: Map<String, Any>) {
    this.params.putAll(params)
  }

}
