/*
 * Holds fixed analytics events for the loyalty screens, each named by a string key and built once
 * as a static constant. The getters return those same instances, so reading a field or calling its
 * getter gives the identical object. Sign-up and purchase each have a view or select event and a
 * separate confirm event.
 */
package loyalty;

import analytics2.AnalyticsEvent;

public final class LoyaltyEvents {
    /**
     * Sign-up is tracked twice: when the screen is shown here, and on confirmation in the next
     * constant.
     */
    public static final AnalyticsEvent loyaltySignUpEvent = new AnalyticsEvent("loyalty_signup_view");
    public static final AnalyticsEvent loyaltyConfirmSignUpEvent = new AnalyticsEvent("loyalty_signup_confirm");
    public static final AnalyticsEvent loyaltyVisitStoreEvent = new AnalyticsEvent("loyalty_store_visit");
    public static final AnalyticsEvent loyaltySelectItemEvent = new AnalyticsEvent("loyalty_item_select");
    /**
     * Tapping buy and confirming the purchase are separate events, so the two counts can be
     * compared.
     */
    public static final AnalyticsEvent loyaltyBuyItemClickedEvent = new AnalyticsEvent("loyalty_buy_select");
    public static final AnalyticsEvent loyaltyBuyItemConfirmationEvent = new AnalyticsEvent("loyalty_buy_confirm");
    public static final AnalyticsEvent loyaltyShowPurchaseHistoryListEvent = new AnalyticsEvent("loyalty_purchase_history_visit");
    public static final AnalyticsEvent loyaltyScoreVisitEvent = new AnalyticsEvent("loyalty_score_visit");

    /**
     * Each getter returns the shared static instance rather than a new event.
     */
    public static final AnalyticsEvent getLoyaltyBuyItemClickedEvent() {
        return loyaltyBuyItemClickedEvent;
    }

    public static final AnalyticsEvent getLoyaltyBuyItemConfirmationEvent() {
        return loyaltyBuyItemConfirmationEvent;
    }

    public static final AnalyticsEvent getLoyaltyConfirmSignUpEvent() {
        return loyaltyConfirmSignUpEvent;
    }

    public static final AnalyticsEvent getLoyaltyScoreVisitEvent() {
        return loyaltyScoreVisitEvent;
    }

    public static final AnalyticsEvent getLoyaltySelectItemEvent() {
        return loyaltySelectItemEvent;
    }

    public static final AnalyticsEvent getLoyaltyShowPurchaseHistoryListEvent() {
        return loyaltyShowPurchaseHistoryListEvent;
    }

    public static final AnalyticsEvent getLoyaltySignUpEvent() {
        return loyaltySignUpEvent;
    }

    public static final AnalyticsEvent getLoyaltyVisitStoreEvent() {
        return loyaltyVisitStoreEvent;
    }
}
