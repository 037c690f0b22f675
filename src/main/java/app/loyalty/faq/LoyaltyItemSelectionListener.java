/*
 * Declares one callback, onItemClicked, which receives a LoyaltyItemDetail.
 */
package app.loyalty.faq;

import taxi.tap30.passenger.datastore.LoyaltyItemDetail;

public interface LoyaltyItemSelectionListener {
    void onItemClicked(LoyaltyItemDetail loyaltyItemDetail);
}
