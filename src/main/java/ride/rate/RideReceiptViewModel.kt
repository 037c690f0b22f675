/*
 * Exposes a ride receipt and the rated driver to the UI as LiveData. init starts two collectors:
 * one copies every receipt from the receipt store, and one copies the driver from each non-null
 * rating emission. Each call to init starts another pair of collectors.
 */
package ride.rate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import rate.PaymentProvider
import receipt.ReceiptDataStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import app.base.BaseViewModel
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.Receipt

class RideReceiptViewModel(
    private val rideReceiptDataStore: ReceiptDataStore,
    private val rateDataStore: PaymentProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(coroutineDispatcherProvider) {

    private val receiptMutable = MutableLiveData<Receipt>()
    val receiptInfo: LiveData<Receipt>
        get() = receiptMutable

    private val driverMutable = MutableLiveData<Driver>()
    val driverDetails: LiveData<Driver>
        get() = driverMutable

    fun init() {
        launch {
            rideReceiptDataStore
                .getRideReceipt()
                .collect {
                    receiptMutable.value = it
                }
        }

        launch {
            rateDataStore
                .ratingFlow()
                .filterNotNull()
                .collect {
                    driverMutable.value = it.driver
                }
        }
    }
}
