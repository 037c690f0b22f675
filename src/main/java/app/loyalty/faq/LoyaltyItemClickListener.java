/*
 * Single-method callback that is handed the LoyaltyItemDetail of a clicked item.
 */
package app.loyalty.faq;

import taxi.tap30.passenger.datastore.LoyaltyItemDetail;

public interface LoyaltyItemClickListener {
    void onItemClicked(LoyaltyItemDetail loyaltyItemDetail);
}
