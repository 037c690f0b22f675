/*
 * Immutable map display options: whether the user location is shown, optional bounds for the
 * camera target, a zoom range that defaults to 3.0 to 21.0, and a gesture flag. The class writes
 * its own equals, hashCode, copy and toString so that it can treat the gesture flag apart from the
 * other four values.
 */
package app.map3

import com.mapbox.mapboxsdk.geometry.LatLngBounds
import java.util.Objects

class MapProperties(
	val isMyLocationEnabled: Boolean = false,
	val latLngBoundsForCameraTarget: LatLngBounds? = null,
	val maxZoomPreference: Double = 21.0,
	val minZoomPreference: Double = 3.0,
	val isGestureEnabled: Boolean = true,
) {

	// The gesture flag is not part of equality, hashing or printing;
	// a copy keeps the current value for it.
	override fun equals(other: Any?): Boolean =
		other is MapProperties &&
			isMyLocationEnabled == other.isMyLocationEnabled &&
			latLngBoundsForCameraTarget == other.latLngBoundsForCameraTarget &&
			maxZoomPreference == other.maxZoomPreference &&
			minZoomPreference == other.minZoomPreference

	/**
	 * Hashes exactly the four fields that equals compares, so equal instances always get equal
	 * hash codes.
	 */
	override fun hashCode(): Int = Objects.hash(
		isMyLocationEnabled,
		latLngBoundsForCameraTarget,
		maxZoomPreference,
		minZoomPreference,
	)

	/**
	 * There is no parameter for the gesture flag, so a copy cannot change it; only the constructor
	 * sets it.
	 */
	fun copy(
		isMyLocationEnabled: Boolean = this.isMyLocationEnabled,
		latLngBoundsForCameraTarget: LatLngBounds? = this.latLngBoundsForCameraTarget,
		maxZoomPreference: Double = this.maxZoomPreference,
		minZoomPreference: Double = this.minZoomPreference,
	): MapProperties = MapProperties(
		isMyLocationEnabled = isMyLocationEnabled,
		latLngBoundsForCameraTarget = latLngBoundsForCameraTarget,
		maxZoomPreference = maxZoomPreference,
		minZoomPreference = minZoomPreference,
		isGestureEnabled = this.isGestureEnabled,
	)

	/**
	 * Prints the same four fields that equals compares.
	 */
	override fun toString(): String =
		"MapProperties(isMyLocationEnabled=$isMyLocationEnabled, latLngBoundsForCameraTarget=$latLngBoundsForCameraTarget, maxZoomPreference=$maxZoomPreference, minZoomPreference=$minZoomPreference)"
}
