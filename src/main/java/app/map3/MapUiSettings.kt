/*
 * Immutable set of map UI flags with value equality, so two instances holding the same six flags
 * compare and hash alike.
 */
package app.map3

import androidx.compose.runtime.Immutable
import java.util.Objects

/**
 * Marks instances as unchanging for Compose, which lets it skip recomposition when an equal
 * settings object is passed again.
 */
@Immutable
public class MapUiSettings constructor(
  public val isTiltGesturesEnabled: Boolean = false,
  public val isRotateGesturesEnabled: Boolean = false,
  public val isLogoEnabled: Boolean = false,
  public val isAttributionEnabled: Boolean = false,
  public val isCompassEnabled: Boolean = false,
  public val myLocationButtonEnabled: Boolean = true,
) {
  override fun toString(): String =
    "MapUiSettings(isTiltGesturesEnabled=$isTiltGesturesEnabled, " +
      "isRotateGesturesEnabled=$isRotateGesturesEnabled, " +
      "isLogoEnabled=$isLogoEnabled, " +
      "isAttributionEnabled=$isAttributionEnabled, " +
      "isCompassEnabled=$isCompassEnabled, " +
      "myLocationButtonEnabled=$myLocationButtonEnabled)"

  /**
   * Compares the same six flags that hashCode hashes, keeping equal instances' hash codes equal.
   */
  override fun equals(other: Any?): Boolean = other is MapUiSettings &&
    myLocationButtonEnabled == other.myLocationButtonEnabled &&
    isTiltGesturesEnabled == other.isTiltGesturesEnabled &&
    isRotateGesturesEnabled == other.isRotateGesturesEnabled &&
    isLogoEnabled == other.isLogoEnabled &&
    isAttributionEnabled == other.isAttributionEnabled &&
    isCompassEnabled == other.isCompassEnabled

  override fun hashCode(): Int = Objects.hash(
    myLocationButtonEnabled,
    isTiltGesturesEnabled,
    isRotateGesturesEnabled,
    isLogoEnabled,
    isAttributionEnabled,
    isCompassEnabled,
  )

  // Unspecified flags fall back to the constructor defaults, not to this instance's values
  public fun copy(
    myLocationButtonEnabled: Boolean = this.myLocationButtonEnabled,
    isTiltGesturesEnabled: Boolean = false,
    isRotateGesturesEnabled: Boolean = false,
    isLogoEnabled: Boolean = false,
    isAttributionEnabled: Boolean = false,
  ): MapUiSettings = MapUiSettings(
    isTiltGesturesEnabled = isTiltGesturesEnabled,
    isRotateGesturesEnabled = isRotateGesturesEnabled,
    isLogoEnabled = isLogoEnabled,
    isAttributionEnabled = isAttributionEnabled,
    myLocationButtonEnabled = myLocationButtonEnabled,
  )
}
