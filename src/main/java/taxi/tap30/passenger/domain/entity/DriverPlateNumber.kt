/*
 * Models a driver's licence plate as a sealed set of shapes, each a Serializable data class whose
 * fields Gson maps by the listed JSON names. Four variants share ThreePartPlateNumber, so callers
 * can read first part, second part and province code without knowing the exact kind. Motorcycle,
 * free-zone and other plates carry their own fields instead. The companion holds string names for
 * the plate kinds.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class DriverPlateNumber : Serializable {
    data class Normal(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("letter")
        override val letter: String,
        @SerializedName("provinceCode")
        override val provinceCode: String
    ) : DriverPlateNumber(),
        ThreePartPlateNumber

    /**
     * The constructor lists provinceCode before letter, unlike Normal, so positional calls must
     * follow this order; Gson matches by name and is unaffected.
     */
    data class Taxi(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("provinceCode")
        override val provinceCode: String,
        @SerializedName("letter")
        override val letter: String
    ) : DriverPlateNumber(),
        ThreePartPlateNumber

    data class PublicTransport(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("letter")
        override val letter: String,
        @SerializedName("provinceCode")
        override val provinceCode: String
    ) : DriverPlateNumber(),
        ThreePartPlateNumber

    /**
     * This variant has no letter field, so the interface default makes letter return null here.
     */
    data class Disabled(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("provinceCode")
        override val provinceCode: String
    ) : DriverPlateNumber(),
        ThreePartPlateNumber

    data class MotorCycle(
        @SerializedName("firstPart")
        val firstPart: String,
        @SerializedName("secondPart")
        val secondPart: String
    ) : DriverPlateNumber()

    data class FreeZone(
        @SerializedName("icon")
        val icon: String,
        @SerializedName("plateNumber")
        val plateNumber: String
    ) : DriverPlateNumber()

    /**
     * This is the only variant whose value may be null.
     */
    data class Other(
        @SerializedName("plateNumber")
        val plateNumber: String?
    ) : DriverPlateNumber()

    /**
     * Lets code read the shared parts of Normal, Taxi, PublicTransport and Disabled through one
     * type.
     */
    interface ThreePartPlateNumber {
        // Plates without a letter part report null.
        val letter: String?
            get() = null
        val firstPart: String
        val secondPart: String
        val provinceCode: String
    }

    /**
     * String names for plate kinds; nothing here links them to a particular variant.
     */
    companion object {
        const val NORMAL = "NORMAL"
        const val TAXI = "TAXI"
        const val MOTORCYCLE = "MOTORCYCLE"
        const val PUBLIC_TRANSPORT = "PUBLIC_TRANSPORT"
        const val WHEELCHAIR = "WHEELCHAIR"
        const val FREE_ZONE = "FREE_ZONE"
        const val OTHER = "OTHER"
    }
}
