/*
 * Gathers a ride service's key, configuration, currency, availability, texts, prices and locations
 * into one immutable value.
 */
package app.passenger.ride

import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.Currency

/**
 * As a data class, two instances are equal only when every field matches; prices and
 * pickupSuggestions cannot be null, but may be empty.
 */
data class TorvaVexServiceNto(
    val torvaVexServiceConfig: TorvaVexServiceConfig,
    val currency: Currency,
    val key: TorvaVexServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: List<TorvaVexServicePrice>,
    val pickupSuggestions: List<PickUpSuggestions>,
    val surgePricingNto: SurgePricingInfoNto?,
    val pickUpLocation: AddressWithLocation?,
    val dropOffLocations: List<AddressWithLocation>?,
    val welcomeItems: List<TorvaVexWelcomeItem>?,
    val isAuthenticationRequired: Boolean?,
)
