/*
 * Shared reporting for store-specific referrer capturers: each subclass names its sourceType and
 * calls one of two methods, which save the result in ReferrerStore and then notify
 * ReferrerLifecycle.
 */
package referrer

import app.store2.LogHub
import ir.metrix.referrer.ReferrerData
import ir.metrix.referrer.a_2
import lifecycle.ReferrerLifecycle

abstract class ReferrerCapturer(
    private val referrerStore: ReferrerStore,
    private val referrerLifecycle: ReferrerLifecycle
) {

    abstract val sourceType: a_2

    fun onReferrerCaptured(referrerData: ReferrerData) {
        LogHub.info(
            "Referrer",
            "Referrer data of ${sourceType.name} captured successfully",
            "referrer" to referrerData.referrer
        )
        referrerStore.storeReferrer(sourceType, referrerData)
        referrerLifecycle.referrerDataRetrieved(sourceType)
    }

    fun onReferrerUnavailable() {
        LogHub.debug("Referrer", "Referrer API not available on the ${sourceType.name} device Store app.")
        // Storing even an unavailable result sets the retrieved flag, which is what stops
        // GooglePlayReferrerCapturer's retries.
        referrerStore.storeReferrer(
            sourceType,
            ReferrerData(isReferrerAPIAvailable = false, store = sourceType.name)
        )
        referrerLifecycle.referrerDataRetrieved(sourceType)
    }

}
