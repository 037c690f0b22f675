package domain.store

import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.passenger.datastore.PDReferral

/**
 * The latest passenger-refers-driver info, kept for the menu.
 */
interface PDReferralDataStore {
    fun setPDReferral(pdReferral: PDReferral)

    /**
     * A channel that gets the latest value first, then every later one.
     */
    fun observePDReferral(): ReceiveChannel<PDReferral>
}
