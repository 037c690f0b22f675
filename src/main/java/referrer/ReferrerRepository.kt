/*
 * Reads stored referrer data, substituting a default ReferrerData() for any source with nothing
 * stored.
 */
package referrer

import ir.metrix.referrer.ReferrerData
import ir.metrix.referrer.a_2

/**
 * This repository provides the referrer data for the users.
 */
class ReferrerRepository(
    private val referrerStore: ReferrerStore,
) {

    /**
     * Returns one entry per a_2 constant, in a_2.values() order, with defaults for sources never
     * stored.
     */
    fun getAllReferrerData(): List<ReferrerData> {
        return a_2.values().map {
            referrerStore.referrerDataMap[it.name] ?: ReferrerData()
        }
    }

    fun getReferrerData(
        sourceType: a_2 = a_2.GOOGLE_PLAY
    ): ReferrerData {
        return referrerStore.referrerDataMap[sourceType.name]?: ReferrerData()
    }

}
