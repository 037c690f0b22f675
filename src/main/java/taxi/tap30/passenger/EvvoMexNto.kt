/*
 * Serializable carriers of a suggested ride: the ride holds two SmartPlaceNto places and an
 * optional SmartPriceNto. Every field's type is Serializable, so the whole tree can be put into
 * navigation arguments.
 */
package taxi.tap30.passenger

import java.io.Serializable

/** A suggested ride as the direct-ride-request screen receives it in its navigation arguments. */
data class EvvoMexNto(
    val origin: SmartPlaceNto,
    val destination: SmartPlaceNto,
    val skipPreview: Boolean,
    val iconUrl: String?,
    val token: String?,
    val price: SmartPriceNto?,
    val serviceName: String?,
) : Serializable

data class SmartPlaceNto(
    val title: String?,
    val address: String,
    val shortAddress: String,
    val location: CoordinatesNto,
    val mapTitle: String?,
) : Serializable

data class SmartPriceNto(
    val passengerShare: Long?,
    val discount: Long?,
    val numberOfPassengers: Int?,
) : Serializable
