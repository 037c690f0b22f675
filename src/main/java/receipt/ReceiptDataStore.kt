package receipt

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.Receipt

/** The receipt of the passenger's last finished ride. */
interface ReceiptDataStore {
    fun getRideReceipt(): Flow<Receipt>

    fun setReceipt(receipt: Receipt)
}
