/*
 * Holds the latest bank activity state: activityUpdate writes it into a SingleLiveEvent, and
 * observers read it through bankActivity.
 */
package app.bankactivity

import androidx.lifecycle.LiveData
import app.flow.CoroutineDispatcherProvider
import app.base.BaseViewModel
import sms.SingleLiveEvent

class BankActivityViewModel(coroutineDispatcherProvider : CoroutineDispatcherProvider) :
    BaseViewModel(coroutineDispatcherProvider) {

    private val mutableBankActivity = SingleLiveEvent<BankActivityState>()
    /**
     * Typed as LiveData so outside code can only observe, while activityUpdate stays the one way
     * to set a value.
     */
    val bankActivity: LiveData<BankActivityState> = mutableBankActivity

    fun activityUpdate(value: BankActivityState) {
        mutableBankActivity.value = value
    }

    sealed class BankActivityState
}
