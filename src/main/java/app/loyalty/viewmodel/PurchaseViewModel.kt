/*
 * Runs a two-step loyalty item purchase and reports its progress through purchaseAction.
 * purchaseItem gets a transaction id from the repository, then finalizePurchase completes it and
 * reloads loyalty data. The id is kept with its item in lastPurchase, so another request for the
 * same item skips the first step, and a successful finalize clears it. Repository work runs on the
 * IO dispatcher, and state is set after withContext returns.
 */
package app.loyalty.viewmodel

import app.errors2.DefaultErrorParser
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultState
import app.state.ResultSuccess
import app.fenbenix.DefaultStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loyalty.LoyaltyRepository
import loyalty2.GetLoyalty
import navigation.LoyaltyPurchasedItem
import navigation.TransactionId
import sms.SingleLiveEvent

class PurchaseViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val getLoyalty: GetLoyalty,
    private val errorParser: DefaultErrorParser
) : DefaultStateViewModel() {

    private var lastPurchase: Pair<TransactionId, String>? = null
    val purchaseAction: SingleLiveEvent<ResultState<String, LoyaltyPurchasedItem>> =
        SingleLiveEvent()

    fun clearPurchaseInfo() {
        purchaseAction.value = null
    }

    fun purchaseItem(itemId: String) = launch {
        purchaseAction.value = LoadingState(itemId)

        //get transaction id
        if (lastPurchase != null && (lastPurchase as Pair<TransactionId, String>).second == itemId)
            finalizePurchase((lastPurchase as Pair<TransactionId, String>).first, itemId)
        else {
            withContext(ioDispatcher()) {
                runCatching {
                    loyaltyRepository.getTransactionId(itemId)
                }
            }.fold(
                {
                    lastPurchase = Pair(it, itemId)
                    finalizePurchase(it, itemId)
                },
                {
                    purchaseAction.value = ErrorState(itemId, it, errorParser.parse(it))
                    it.printStackTrace()
                }
            )
        }

    }

    fun finalizePurchase(transactionId: TransactionId, itemId: String) = launch {
        withContext(ioDispatcher()) {
            runCatching {
                val purchase = loyaltyRepository.finalizePurchase(transactionId)
                // This runs inside runCatching, so a failed loyalty reload is reported as an
                // ErrorState even after the purchase call returned.
                getLoyalty.coroutine(Unit)
                purchase
            }
        }.fold(
            {
                purchaseAction.value = ResultSuccess(itemId, it)
                lastPurchase = null
            },
            {
                purchaseAction.value = ErrorState(itemId, it)
            }
        )
    }
}
