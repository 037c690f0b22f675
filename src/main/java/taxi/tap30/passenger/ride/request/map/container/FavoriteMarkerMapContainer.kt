/*
 * Draws one bottom-anchored bitmap marker per favorite place from DestinationBottomSheetViewModel
 * onto the shared HomeMapState map, and publishes through nearbyFlow the title of the first marker
 * whose visibility check passes. On ON_START it registers observers for favorite updates, marker
 * clicks and map moves, once per view lifecycle owner. On ON_STOP it detaches every marker but
 * keeps lastFavorites, so the next start of the same view can redraw them without registering
 * again. Every marker change goes through mapState.applyOnMap, and favoriteMarkers holds what is
 * currently on the map.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import analytics.selectStaredLocation
import analytics2.log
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
import app.resources7.DrawableResources
import evvomex.DestinationBottomSheetViewModel
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

class FavoriteMarkerMapContainer(
  private val fragment: Fragment
) : LifecycleObserver {

  /**
   * Created on first access without locking; Koin shares both view models through the fragment's
   * host scope.
   */
  private val requestViewModel by lazy(LazyThreadSafetyMode.NONE) {
    fragment.getSharedViewModel<DestinationBottomSheetViewModel>()
  }

  private val mapStateViewModel by lazy(LazyThreadSafetyMode.NONE) {
    fragment.getSharedViewModel<HomeMapState>()
  }

  private val mapState: HomeMapState
    get() = mapStateViewModel

  /**
   * Markers currently attached; emptied whenever they are detached, so it stays empty between
   * ON_STOP and the next attach.
   */
  private val favoriteMarkers = mutableSetOf<AnimatedMarker>()

  private val nearbyTitleFlow = MutableStateFlow<String?>(null)

  private var observedOwner: LifecycleOwner? = null

  /**
   * Latest favorites received, null until the first emission, so a restart of the same view can
   * redraw what ON_STOP removed.
   */
  private var lastFavorites: List<Favorite>? = null

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private fun created() {
    if (observedOwner === fragment.viewLifecycleOwner) {
      // The view outlived a stop and its observers are still registered; only the markers that
      // ON_STOP detached are put back.
      lastFavorites?.let { favorites -> mapState.applyOnMap { attachFavoriteMarkers(this, favorites) } }
      refreshNearbyTitle()
      return
    }
    // Recording the owner before registering sends later starts of this same view into the early
    // return above.
    observedOwner = fragment.viewLifecycleOwner
    requestViewModel.observe(fragment.viewLifecycleOwner) { state ->
      lastFavorites = state.favorites
      // Each emission replaces the whole marker set, because attachFavoriteMarkers detaches the
      // old markers first.
      mapState.applyOnMap { attachFavoriteMarkers(this, state.favorites) }
    }

    mapState.onAttachmentClicked.observe(fragment.viewLifecycleOwner, {
      // Clicks on attachments that are not in favoriteMarkers are ignored.
      favoriteMarkers.find { av -> av.marker() == it }?.let { f ->
        log(selectStaredLocation)
        mapState.applyOnMap {
          camera.animate(CameraUpdateFactory.newLatLngZoom(f.marker().markers.first(), 17F))
        }
      }
    })

    mapState.onMapMoved.observe(fragment.viewLifecycleOwner, { refreshNearbyTitle() })

    refreshNearbyTitle()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private fun destroyed() {
    // Markers are removed while stopped, but lastFavorites is kept for redrawing.
    mapState.applyOnMap { detachFavoriteMarkers(this) }
  }

  private fun detachFavoriteMarkers(map: BaseMap) {
    favoriteMarkers.forEach { it.detach(map) }
    favoriteMarkers.clear()
  }

  private fun attachFavoriteMarkers(map: BaseMap, favorites: List<Favorite>) {
    // Detaching first means repeated calls never stack duplicate markers.
    detachFavoriteMarkers(map)

    // The old markers are already gone at this point; a fragment that is not added draws nothing,
    // since building icons needs its context.
    if (!fragment.isAdded) {
      return
    }

    favorites.forEach {
      // The icon is loaded again and rendered to a new ARGB_8888 bitmap at its intrinsic size for
      // every favorite.
      var drawable = ContextCompat.getDrawable(fragment.requireContext(), DrawableResources.ic_map_favorites)
      if (Build.VERSION.SDK_INT < 21) {
        // Below API 21 the drawable is wrapped and mutated, so drawing it does not change the
        // shared resource state.
        drawable = DrawableCompat.wrap(drawable!!).mutate()
      }
      val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      drawable.setBounds(0, 0, canvas.width, canvas.height)
      drawable.draw(canvas)
      BitmapOverlay(
        bitmap,
        listOf(it.place.location.toLatLng())
      ).apply {
        anchor = Anchor.ANCHOR_BOTTOM
        zIndex = 3F
        // Uses the same arguments, 9F and 30, as refreshNearbyTitle, so both agree on which
        // favorites show.
        updateVisibility(mapState, 9F, 30)
      }.asAnimatedMarker(it.title).let { am ->
        am.attach(map)
        favoriteMarkers.add(am)
      }
    }
  }

  // Publishes the title of the first marker that is visible at the current camera position.
  private fun refreshNearbyTitle() {
    // map runs over the whole snapshot before firstOrNull picks, so every marker's visibility is
    // updated; the value is null when the set is empty or no marker qualifies.
    nearbyTitleFlow.value = favoriteMarkers
      .toList()
      .map { it.marker().updateVisibility(mapState, 9F, 30) to it }
      .firstOrNull { it.first }?.second?.title
  }

  /**
   * Exposed read-only; a collector gets the current title at once and then each change.
   */
  fun nearbyFlow(): Flow<String?> = nearbyTitleFlow
}
