/*
 * Turns a TorvaVexDto into the TorvaVex domain model by walking its categories and then each
 * category's services. Each kept service is enriched from three stores: the preview config
 * supplies its service config and currency, the app config decides whether pickup suggestions
 * survive, and the hints store supplies welcome screens. Token, origin, destinations, ttl, waiting
 * time and hasReturn are copied across as they are.
 */
package garnorel

import app.ride.preview.TorvaVexConfigDataStore
import app.config.AppConfigRepository
import hints.HintsDataStore
import surge.TorvaVexDtoMapper
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexCategoryKey
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

class TorvaVexMapper(
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
    private val appConfigDataStore: AppConfigRepository,
    private val hintsDataStore: HintsDataStore,
) {

    /**
     * Needs torvaVexConfigDataStore.getConfig() to be loaded first. If it is null, the !! throws a
     * NullPointerException.
     */
    fun mapToTorvaVexData(torvaVexDto: TorvaVexDto): TorvaVex {
        // The nested surge info and TorvaVexLormeTro are converted through TorvaVexDtoMapper only
        // when present, and stay null when the DTO has none.
        return TorvaVex(
            token = torvaVexDto.token,
            origin = torvaVexDto.origin,
            destinations = torvaVexDto.destinations,
            categories = torvaVexDto.categories.map { category ->
                val serviceCategories = torvaVexConfigDataStore.getConfig()!!.serviceCategories
                // A category whose services are all filtered out is still kept, with an empty
                // services list.
                TorvaVexCategory(
                    key = TorvaVexCategoryKey(category.key.value),
                    title = category.title,
                    // Only services that have a local config are kept
                    services = category.services.filter { serviceCategories.containsKey(it.key.value) }.map { service ->
                        val torvaVexServiceConfig = serviceCategories[service.key.value]!!
                        val currency = Currency(torvaVexConfigDataStore.getConfig()!!.currency)
                        // Pickup suggestions are dropped when the ride request redesign is on
                        val onlyPickUpSuggestionsForRideRequest =
                            service.pickupSuggestions.filter { !appConfigDataStore.currentAppConfig.isRideRequestRedesignOn() }
                        // welcomeItems is null for any service key that has no entry in the hints
                        // map.
                        TorvaVexService(
                            torvaVexServiceConfig = torvaVexServiceConfig,
                            currency = currency,
                            key = service.key,
                            isAvailable = service.isAvailable,
                            notAvailableText = service.notAvailableText,
                            disclaimer = service.disclaimer,
                            subtitle = service.subtitle,
                            prices = service.prices,
                            pickupSuggestions = onlyPickUpSuggestionsForRideRequest,
                            surgePricingInfo = service.surgePricingInfo?.let { TorvaVexDtoMapper.toSurgePricingInfo(it) },
                            pickUpLocation = service.pickUpLocation,
                            dropOffLocations = service.dropOffLocations,
                            welcomeItems = hintsDataStore.getTorvaVexServicesWelcomeScreens()[service.key],
                            isAuthenticationRequired = service.isAuthenticationRequired
                        )
                    }
                )
            },
            ttl = torvaVexDto.timeToLive,
            waitingTime = torvaVexDto.waitingTime,
            hasReturn = torvaVexDto.hasReturn,
            torvaVexLormeTro = torvaVexDto.torvaVexLormeTro?.let { TorvaVexDtoMapper.toTorvaVexLormeTro(it) }
        )
    }
}
