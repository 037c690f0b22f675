/*
 * Holds the latest ride receipt in memory. Each new collector of getRideReceipt gets the most
 * recent receipt first, and nothing is emitted until setReceipt runs.
 */
package data.store

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import receipt.ReceiptDataStore
import taxi.tap30.passenger.domain.entity.Receipt

class ReceiptStore : ReceiptDataStore {

	private val receiptFlow = MutableSharedFlow<Receipt>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

	// ReceiptDataStore

	override fun getRideReceipt(): Flow<Receipt> {
		return receiptFlow
	}

	override fun setReceipt(receipt: Receipt) {
		receiptFlow.tryEmit(receipt)
	}

}
