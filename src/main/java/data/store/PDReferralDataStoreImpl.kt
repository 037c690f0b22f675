/*
 * Keeps the latest PDReferral and sends each new one to every observer. Each observer gets its own
 * conflated channel, seeded with the latest value if there is one, so a slow reader sees only the
 * newest; channels closed for sending are dropped on the next set.
 */
package data.store

import domain.store.PDReferralDataStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.passenger.datastore.PDReferral

class PDReferralDataStoreImpl : PDReferralDataStore {

    private var latest: PDReferral? = null
    private val observers = mutableListOf<Channel<PDReferral>>()

    @Synchronized
    override fun setPDReferral(pdReferral: PDReferral) {
        latest = pdReferral
        observers.removeAll { it.isClosedForSend }
        observers.forEach { it.trySend(pdReferral) }
    }

    @Synchronized
    override fun observePDReferral(): ReceiveChannel<PDReferral> {
        val channel = Channel<PDReferral>(Channel.CONFLATED)
        latest?.let { channel.trySend(it) }
        observers.add(channel)
        return channel
    }
}
