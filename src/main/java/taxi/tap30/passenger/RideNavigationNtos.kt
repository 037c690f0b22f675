package taxi.tap30.passenger

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/*
 * What the ride request screens hand each other in their navigation arguments.
 */

data class CoordinatesNto(val lat: Double, val lng: Double) : Serializable

/** A price for a passenger count: [price] before the discount, [calculatedPrice] after it. */
data class PricingNto(val price: Long, val calculatedPrice: Long, val numberOfPassengers: Int) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingNto> = object : Parcelable.Creator<PricingNto> {
            override fun createFromParcel(parcel: Parcel) = PricingNto(parcel.readLong(), parcel.readLong(), parcel.readInt())

            override fun newArray(size: Int): Array<PricingNto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(price)
        out.writeLong(calculatedPrice)
        out.writeInt(numberOfPassengers)
    }
}

enum class SmartLocationTypeNto { DESTINATION, FAVORITE, SUGGESTION }

data class SmartLocationNto(
    val id: Int,
    val place: Place,
    val title: String,
    val type: SmartLocationTypeNto,
    val iconId: Int,
) : Serializable

/** A point of interest chosen as the origin. */
data class OriginPoiNto(val title: String, val id: Int, val coordinate: CoordinatesNto) : Serializable

data class ProbablePriceChangeNto(val description: String, val subscriptionTitle: String) : Serializable

data class SurgePricingInfoNto(
    val title: String,
    val description: String,
    val infoLink: String?,
    val probablePriceChangeNto: ProbablePriceChangeNto?,
) : Serializable

/** The route, service and price the passenger asks to be told about when the surge ends. */
data class SurgePriceChangeRequestNto(
    val origin: Coordinates,
    val destinations: List<Coordinates>,
    val serviceType: String,
    val price: Int,
) : Serializable

/** The pages of a service's welcome screen. */
data class TorvaVexWelcomeItemNto(val items: List<Page>) : Serializable {
    data class Page(val title: String, val description: String, val imageUrl: String) : Serializable
}
