/*
 * A past ride's detail as the history detail endpoint returns it: places, driver, creation time,
 * service key, the passenger's rate as a nullable string, a code, and a receipt with the
 * passenger's share and line items of name, value and unit strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * A past ride with its driver, the passenger's rating and the receipt.
 */
data class RideHistoryDetailDto(
    @SerializedName("id") val id: String,
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destinations") val destinations: List<PlaceDto>,
    @SerializedName("driver") val driver: Driver,
    @SerializedName("createdAt") val createdAt: TimeEpoch,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("passengerRate") val passengerRate: String?,
    @SerializedName("code") val code: String,
    @SerializedName("receipt") val receipt: ReceiptDto
) {
    /**
     * walletType may be null; paymentMethod is read by constant name, so only CASH or CREDIT map,
     * and any other string gives null.
     */
    data class ReceiptDto(
        @SerializedName("paymentMethod") val paymentMethod: PaymentMethodDto,
        @SerializedName("walletType") val walletType: WalletTypeDto?,
        @SerializedName("passengerShare") val passengerShare: ItemDto,
        @SerializedName("items") val items: List<ItemDto>
    ) {
        data class ItemDto(
            @SerializedName("name") val name: String,
            @SerializedName("value") val value: String,
            @SerializedName("unit") val unit: String
        )
    }
}

data class RideHistoryDetailResponseDto(
    @SerializedName("ride") val ride: RideHistoryDetailDto
)
