package authentication.data

import kotlinx.serialization.Serializable

/** The device as the pack session reports it. */
@Serializable
data class DeviceInfo2(
    val operatingSystem: String,
    val manufacturerName: String,
    val modelName: String,
    val networkOperator: String,
    val simSlotIndex: String,
    val messagingToken: String
)
