package surge

import taxi.tap30.passenger.SurgePriceChangeRequestNto
import java.io.Serializable

/** Request key of the surge price-change sheet (result: the server's PriceChangeResponse). */
object SurgePriceChangeResult : Serializable

fun SurgePriceChangeRequestNto.toSurgePriceChangeRequestInfo(): SurgePriceChangeRequestInfo =
    SurgePriceChangeRequestInfo(origin = origin, destinations = destinations, serviceType = serviceType, price = price)
