package surge

import taxi.tap30.passenger.SurgePricingInfoNto

/**
 * The surge notice as the navigation arguments carry it. This model has no probable price change, so none is passed
 * on; a missing description becomes empty.
 */
fun SurgePricingInfo.toSurgePricingNto(): SurgePricingInfoNto =
    SurgePricingInfoNto(title, description.orEmpty(), infoLink, null)
