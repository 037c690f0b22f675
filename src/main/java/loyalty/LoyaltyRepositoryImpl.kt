/*
 * Each method makes one LoyaltyApi call, takes the data field of the reply and, where needed,
 * reaches into it for a list or maps it to a domain type. Nothing is cached, and no state is
 * shared between calls.
 */
package loyalty

import navigation.FaqItem
import navigation.LoyaltyPurchasedItem
import navigation.Season
import navigation.SignUpRequest
import navigation.Transaction
import navigation.TransactionId
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.StoreCategory

/**
 * Reads the loyalty club from [LoyaltyApi]; each answer's payload is unwrapped from its envelope.
 */
class LoyaltyRepositoryImpl(private val loyaltyApi: LoyaltyApi) : LoyaltyRepository {

    /**
     * Sends only the raw id inside the TransactionId, such as one returned by getTransactionId.
     * The reply is mapped with the same mapToLoyaltyPurchasedItem that the purchase history uses.
     */
    override suspend fun finalizePurchase(transactionId: TransactionId): LoyaltyPurchasedItem =
        loyaltyApi.purchaseItem(transactionId.id).data.mapToLoyaltyPurchasedItem()

    override suspend fun getLoyaltyFAQ(): List<FaqItem> = loyaltyApi.getLoyaltyFAQ().data.faq

    override suspend fun getLoyaltyHome(): LoyaltyHome = loyaltyApi.getHome().data

    /**
     * page and limit go to the api unchanged; every purchase in the reply is mapped one by one, so
     * an empty page yields an empty list.
     */
    override suspend fun getPurchaseHistoryList(page: Int, limit: Int): List<LoyaltyPurchasedItem> =
        loyaltyApi.getPurchaseHistory(page, limit).data.purchases.map { it.mapToLoyaltyPurchasedItem() }

    override suspend fun getScoreOfRide(rideId: String): LoyaltyScoreOfRide =
        loyaltyApi.getLoyaltyScoreOfRide(rideId).data

    override suspend fun getSeasons(): List<Season> = loyaltyApi.getSeasons().data.seasons

    override suspend fun getStoreItems(): List<StoreCategory> = loyaltyApi.getStoreItems().data.storeCategories

    override suspend fun getTransactionId(itemId: String): TransactionId = loyaltyApi.reserveItem(itemId).data

    /**
     * seasonId, page and limit are passed through in the same order.
     */
    override suspend fun getTransactions_iIO3u_Y(seasonId: String, page: Int, limit: Int): List<Transaction> =
        loyaltyApi.getTransactions_iIO3u_Y(seasonId, page, limit).data.transactions

    /**
     * The reply is not read, so a successful call returns Unit and nothing is unwrapped.
     */
    override suspend fun signUp(signUpRequest: SignUpRequest) {
        loyaltyApi.signUp(signUpRequest)
    }
}
