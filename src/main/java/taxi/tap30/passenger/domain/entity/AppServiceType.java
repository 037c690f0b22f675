/*
 * Service kinds that Gson reads and writes under the upper-case JSON names in SerializedName.
 */
package taxi.tap30.passenger.domain.entity;

import com.google.gson.annotations.SerializedName;

public enum AppServiceType {

    @SerializedName("DELIVERY")
    Delivery,

    @SerializedName("PACK")
    Pack,

    @SerializedName("CAB")
    Cab,

    @SerializedName("INTER_CITY")
    InterCity,

    @SerializedName("OTHER")
    Others,

    /**
     * InRide has no SerializedName, so Gson uses the constant name itself.
     */
    InRide
}
