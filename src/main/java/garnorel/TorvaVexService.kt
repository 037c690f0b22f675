/*
 * Holds one service as listed in a TorvaVex category, built by TorvaVexMapper from a DTO service
 * plus its local config, currency and welcome screens.
 */
package garnorel

import surge.SurgePricingInfo
import app.resources7.AddressWithLocation
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.Currency

/**
 * Nullable fields mark absence in the source: surgePricingInfo when the DTO has none, welcomeItems
 * when the hints map lacks this key. pickupSuggestions is an empty list rather than null when the
 * redesign flag is on.
 */
data class TorvaVexService(
    val torvaVexServiceConfig: TorvaVexServiceConfig,
    val currency: Currency,
    val key: TorvaVexServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: List<TorvaVexServicePrice>,
    val pickupSuggestions: List<PickUpSuggestions>,
    val surgePricingInfo: SurgePricingInfo?,
    val pickUpLocation: AddressWithLocation?,
    val dropOffLocations: List<AddressWithLocation>?,
    val welcomeItems: List<TorvaVexWelcomeItem>?,
    val isAuthenticationRequired: Boolean?
)
