/*
 * Declares Retrofit endpoints for the loyalty club as Kotlin suspend functions (the trailing
 * Continuation), each resolving to an ApiResponse wrapper around the body type. Reads cover home,
 * FAQ, seasons, store, per-ride score and paged history or transactions; writes cover sign-up and
 * a two-step purchase. Relative paths resolve against the Retrofit base URL.
 */
package loyalty;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import kotlin.coroutines.Continuation;

import navigation.FaqResponse;
import navigation.PurchaseHistoryResponse;
import navigation.SeasonsResponse;
import navigation.SignUpRequest;
import navigation.StoreCategories;
import navigation.TransactionId;
import navigation.TransactionsResponse;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.LoyaltyPurchasedItemDto;
import taxi.tap30.api.VoidDto;
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide;
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess;

public interface LoyaltyApi {
    @GET("v2/loyaltyClub/")
    Object getHome(Continuation<? super ApiResponse<LoyaltyHomeSuccess>> continuation);

    @GET("v2/loyaltyClub/faq")
    Object getLoyaltyFAQ(Continuation<? super ApiResponse<FaqResponse>> continuation);

    /**
     * The ride id is substituted into the path, so a score is fetched for one ride per call.
     */
    @GET("v2/loyaltyClub/point/ride/{rideId}")
    Object getLoyaltyScoreOfRide(@Path("rideId") String rideId, Continuation<? super ApiResponse<LoyaltyScoreOfRide>> continuation);

    /**
     * Paging is sent as page and limit query parameters; the interface does not check their range.
     */
    @GET("v2/loyaltyClub/purchase/history")
    Object getPurchaseHistory(@Query("page") int page, @Query("limit") int limit, Continuation<? super ApiResponse<PurchaseHistoryResponse>> continuation);

    @GET("v2/loyaltyClub/seasons/")
    Object getSeasons(Continuation<? super ApiResponse<SeasonsResponse>> continuation);

    @GET("v2/loyaltyClub/store")
    Object getStoreItems(Continuation<? super ApiResponse<StoreCategories>> continuation);

    /**
     * Transactions are scoped to one season by path and paged the same way as purchase history.
     */
    @GET("v2/loyaltyClub/season/{seasonId}/transactions")
    Object getTransactions_iIO3u_Y(@Path("seasonId") String seasonId, @Query("page") int page, @Query("limit") int limit, Continuation<? super ApiResponse<TransactionsResponse>> continuation);

    /**
     * Second purchase step: PUT on the purchase path, taking a transaction id, returns the
     * purchased item.
     */
    @PUT("v2/loyaltyClub/purchase/{transactionId}")
    Object purchaseItem(@Path("transactionId") String transactionId, Continuation<? super ApiResponse<LoyaltyPurchasedItemDto>> continuation);

    /**
     * First purchase step: POST on the same path with an item id returns a TransactionId, the kind
     * of value purchaseItem's path expects.
     */
    @POST("v2/loyaltyClub/purchase/{itemId}")
    Object reserveItem(@Path("itemId") String itemId, Continuation<? super ApiResponse<TransactionId>> continuation);

    /**
     * The request body is the SignUpRequest; a success carries no payload, only VoidDto.
     */
    @POST("v2/loyaltyClub/signUp")
    Object signUp(@Body SignUpRequest signUpRequest, Continuation<? super ApiResponse<VoidDto>> continuation);
}
