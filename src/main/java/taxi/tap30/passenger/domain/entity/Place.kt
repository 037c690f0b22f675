/*
 * An address with short and long text plus coordinates, passable both as Java Serializable and as
 * an Android Parcelable with hand-written parceling.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Place(
    @SerializedName("shortAddress")
    val shortAddress: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("location")
    val location: Coordinates
): Serializable, Parcelable {
    companion object {
        val fixture = Place(
            "آدرس کوتاه",
            "آدرس بلند",
            Coordinates.fixture
        )
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = Creator()
    }

    class Creator : Parcelable.Creator<Place> {
        override fun createFromParcel(parcel: Parcel): Place {
            // Reads fields in the same order writeToParcel writes them; the !! throws if a string
            // comes back null.
            return Place(parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as Coordinates)
        }

        override fun newArray(size: Int): Array<Place?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shortAddress)
        out.writeString(address)
        out.writeSerializable(location)
    }
}
