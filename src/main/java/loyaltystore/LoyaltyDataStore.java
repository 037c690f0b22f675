package loyaltystore;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.passenger.datastore.Loyalty;
import taxi.tap30.passenger.datastore.SeasonChange;

/**
 * Holds the user's loyalty standing for the screens that observe it; the tier upgrade (season
 * change) is handed out until it is marked shown.
 */
public interface LoyaltyDataStore {
    Flow<Loyalty> observeLoyalty();

    void setLoyalty(Loyalty loyalty);

    SeasonChange getTierUpgradeData();

    void shownTierUpgrade();
}
