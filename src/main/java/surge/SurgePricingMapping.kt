package surge

import taxi.tap30.passenger.ProbablePriceChangeNto
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto

/**
 * The surge notice as the navigation arguments carry it, with its probable price change; a missing description
 * becomes empty.
 */
fun SurgePricingInfo.toSurgePricingNto(): SurgePricingInfoNto =
    SurgePricingInfoNto(
        title,
        description.orEmpty(),
        infoLink,
        probablePriceChange?.let { ProbablePriceChangeNto(it.description, it.subscriptionTitle) }
    )

/** The route, service and price of a price-change request as the navigation arguments carry them. */
fun SurgePriceChangeRequestInfo.toSurgePriceChangeRequestNto(): SurgePriceChangeRequestNto =
    SurgePriceChangeRequestNto(origin, destinations, serviceType, price)
