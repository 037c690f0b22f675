package app.pack.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ln.b_2
import ln.c_2

/**
 * The fixed SerialName keeps the serialized type name stable if this class is renamed or moved.
 */
@Serializable
@SerialName("taxi.tapsi.pack.core_framework.data.PackNetworkErrorDto")
data class PackNetworkErrorDto(
    val code: Int,
    val message: String?,
    @Serializable(with = c_2::class)
    val details: b_2? = null,
)
