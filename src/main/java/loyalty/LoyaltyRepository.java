/*
 * Declares the loyalty data operations as suspend functions returning domain models (lists,
 * LoyaltyHome, LoyaltyPurchasedItem, Unit) instead of the ApiResponse wrappers LoyaltyApi returns.
 * Its methods match that interface one for one, including the reserve-then-finalize purchase.
 */
package loyalty;

import java.util.List;

import navigation.FaqItem;
import navigation.LoyaltyPurchasedItem;
import navigation.Season;
import navigation.SignUpRequest;
import navigation.Transaction;
import navigation.TransactionId;

import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide;
import taxi.tap30.passenger.datastore.LoyaltyHome;
import taxi.tap30.passenger.datastore.StoreCategory;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface LoyaltyRepository {
    /**
     * Takes the TransactionId that getTransactionId returns for an item.
     */
    Object finalizePurchase(TransactionId transactionId, Continuation<? super LoyaltyPurchasedItem> continuation);

    Object getLoyaltyFAQ(Continuation<? super List<FaqItem>> continuation);

    Object getLoyaltyHome(Continuation<? super LoyaltyHome> continuation);

    /**
     * Same page and limit inputs as LoyaltyApi.getPurchaseHistory.
     */
    Object getPurchaseHistoryList(int page, int limit, Continuation<? super List<LoyaltyPurchasedItem>> continuation);

    Object getScoreOfRide(String rideId, Continuation<? super LoyaltyScoreOfRide> continuation);

    Object getSeasons(Continuation<? super List<Season>> continuation);

    Object getStoreItems(Continuation<? super List<StoreCategory>> continuation);

    Object getTransactionId(String itemId, Continuation<? super TransactionId> continuation);

    Object getTransactions_iIO3u_Y(String seasonId, int page, int limit, Continuation<? super List<Transaction>> continuation);

    /**
     * Resolves to Unit, so a caller only learns that sign-up finished.
     */
    Object signUp(SignUpRequest signUpRequest, Continuation<? super Unit> continuation);
}
