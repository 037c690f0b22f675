/*
 * Maps vehicle type strings to enum constants, using the upper-case SerialName values rather than
 * the Kotlin constant names.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.VehicleTypeDto")
enum class VehicleTypeDto {
  /**
   * A string not listed here fails decoding by default.
   */
  @SerialName("PUBLIC_TRANSPORT")
  PublicTransport,

  @SerialName("OTHER")
  Other,

  @SerialName("FREE_ZONE")
  FreeZone,

  @SerialName("TAXI")
  Taxi,

  @SerialName("DISABLED")
  Disabled,

  @SerialName("NORMAL")
  Normal,
}
