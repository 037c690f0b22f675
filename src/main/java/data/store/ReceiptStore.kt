package data.store

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import receipt.ReceiptDataStore
import taxi.tap30.passenger.domain.entity.Receipt

class ReceiptStore : ReceiptDataStore {

	/**
	 * Conflated: collectors get the most recent receipt only, and nothing before the first set.
	 */
	private val receiptChannel = ConflatedBroadcastChannel<Receipt>()

	// ReceiptDataStore

	override fun getRideReceipt(): Flow<Receipt> {
		return receiptChannel.asFlow()
	}

	override fun setReceipt(receipt: Receipt) {
		receiptChannel.trySend(receipt).isSuccess
	}

}
