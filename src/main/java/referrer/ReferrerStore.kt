/*
 * Persists, per source name, a retrieved flag and the referrer data in two MetrixStorage-backed
 * maps.
 */
package referrer

import common.MetrixStorage
import ir.metrix.referrer.ReferrerData
import ir.metrix.referrer.a_2

class ReferrerStore(metrixStorage: MetrixStorage) {

    val retrievedFlags =
        metrixStorage.createStoredMap("referrer_retrieved", Boolean::class.javaObjectType)

    val referrerDataMap = metrixStorage.createStoredMap("referrer_data", ReferrerData::class.java)

    fun isRetrieved(sourceType: a_2): Boolean {
        // A source never stored reads as not retrieved.
        return retrievedFlags.get(sourceType.name) ?: false
    }

    fun storeReferrer(sourceType: a_2, referrer: ReferrerData) {
        // The flag is set even when the data marks the API as unavailable.
        retrievedFlags[sourceType.name] = true
        referrerDataMap[sourceType.name] = referrer
    }

}
