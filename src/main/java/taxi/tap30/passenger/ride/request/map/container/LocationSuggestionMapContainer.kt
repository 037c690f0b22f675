/*
 * Base for map containers that show center-anchored text pins for suggested locations on the
 * shared HomeMapState map and report which pin the user taps. A subclass pushes a list with
 * updateOriginSuggestionsOnMap inside a map scope and handles taps in onLocationSelected. Each
 * ON_START registers click and move observers once per view lifecycle owner and then calls
 * onCreated. The pins, their overlay-to-location map and the title in nearbyFlow change together.
 * ON_STOP clears the pins, and this class never restores them itself.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zalrerex.cartographer.Anchor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.marker.AnimatedMarker
import app.map.marker.AnimatedMarker.Companion.asAnimatedMarker
import app.map.marker.AnimatedMarker.Companion.attach
import app.map.marker.AnimatedMarker.Companion.detach
import app.map.nearby.updateVisibility
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.map.overlay.BitmapOverlay
import pin.TextPinDrawable
import app.resources7.DrawableResources
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

abstract class LocationSuggestionMapContainer(
  private val fragment: Fragment,
) : LifecycleObserver {
  abstract fun onCreated()

  private val mapStateViewModel by lazy(LazyThreadSafetyMode.NONE) {
    fragment.getSharedViewModel<HomeMapState>()
  }

  val mapState: HomeMapState
    get() = mapStateViewModel

  /**
   * Pins currently attached; always cleared together with markerLocations.
   */
  private val suggestionMarkers = mutableSetOf<AnimatedMarker>()

  private val nearbyTitleFlow = MutableStateFlow<String?>(null)

  /**
   * Links each overlay to its suggestion, so a click can be turned back into a SuggestedLocation.
   */
  private val markerLocations = mutableMapOf<BitmapOverlay, SuggestedLocation>()

  /**
   * Rendered pins keyed by title text; suggestions with the same title share one bitmap, and
   * entries are never removed.
   */
  private val bitmapCache = mutableMapOf<String, Bitmap>()

  // View lifecycle owner the click and move observers are currently registered with.
  private var observedOwner: LifecycleOwner? = null

  /**
   * Replaces all suggestion pins with the given list; an empty list only clears them.
   */
  fun BaseMap.updateOriginSuggestionsOnMap(suggestedLocations: List<SuggestedLocation>) {
    clearSuggestionMarkers(map = this)
    suggestedLocations.forEach {
      addSuggestionMarker(this, it)
    }
  }

  private fun addSuggestionMarker(map: BaseMap, location: SuggestedLocation) {
    val latLng = location.location.toLatLng()
    BitmapOverlay(
      location.title.loadMarkerBitmap(),
      listOf(latLng)
    ).apply {
      anchor = Anchor.ANCHOR_CENTER
      // Uses the same 16F and 15 as refreshNearbyTitle.
      updateVisibility(mapState, 16F, 15)
      zIndex = 5F
      // Stored before the pin is attached, so the click lookup works as soon as it is on the map.
      markerLocations[this] = location
    }.asAnimatedMarker(
      location.title,
    ).let { am ->
      am.attach(map)
      suggestionMarkers.add(am)
    }
  }

  abstract fun onLocationSelected(location: SuggestedLocation)

  private fun String.loadMarkerBitmap(): Bitmap {
    // A pin is built only on a cache miss, and building it needs the fragment attached because of
    // requireContext.
    return bitmapCache.getOrPut(this) {
      TextPinDrawable(
        fragment.requireContext(),
        this,
        DrawableResources.ic_pin_static_origin
      ).run {
        setCenterAnchored(true)
        // Center anchoring is set before the drawable is rasterized at its current bounds.
        toBitmap(bounds.width(), bounds.height())
      }
    }
  }

  private fun clearSuggestionMarkers(map: BaseMap) {
    suggestionMarkers.forEach { it.detach(map) }
    markerLocations.clear()
    suggestionMarkers.clear()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  open fun created() {
    val owner = fragment.viewLifecycleOwner
    // The same owner on a restart means the observers are still registered, so only onCreated runs
    // again.
    if (observedOwner !== owner) {
      observedOwner = owner
      mapState.onAttachmentClicked.observe(owner) {
        suggestionMarkers
          .find { av -> av.marker() == it }
          ?.let { f ->
            mapState.applyOnMap {
              // The lookup expects marker() to return the overlay stored in addSuggestionMarker;
              // the camera still moves to zoom 17 if no location is found.
              markerLocations[f.marker()]?.let { sl ->
                onLocationSelected(sl)
              }
              camera.animate(
                CameraUpdateFactory.newLatLngZoom(
                  f.marker().markers.first(),
                  17F
                )
              )
            }
          }
      }

      mapState.onMapMoved.observe(owner) {
        refreshNearbyTitle()
      }
    }

    // Runs on every ON_START, restarts included, and on a restart it is the only step, since
    // destroyed cleared every pin.
    onCreated()
  }

  // Publishes the title of the first marker that is visible at the current camera position.
  private fun refreshNearbyTitle() {
    // Re-evaluates every pin's visibility over a snapshot; the value is null when there are no
    // pins or none qualifies.
    nearbyTitleFlow.value = suggestionMarkers
      .toList()
      .map { it.marker().updateVisibility(mapState, 16F, 15) to it }
      .firstOrNull { it.first }?.second?.title
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  open fun destroyed() {
    // Open; an override that skips super leaves the pins and location map in place.
    mapState.applyOnMap { clearSuggestionMarkers(this) }
  }

  fun nearbyFlow(): Flow<String?> = nearbyTitleFlow

}
