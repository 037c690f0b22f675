/*
 * Keeps car markers on the map in step with the nearby drivers published by the car-location view
 * model. On start it preloads icons and loads one bitmap per distinct car icon URL into carIcons,
 * keyed by category type. It then feeds each driver list to updateDrivers, which diffs the list
 * against the previous one to move, add or detach markers. When smoothing is on, map moves switch
 * marker visibility by zoom. On stop every marker is detached and the diff state is reset, so the
 * next start redraws from the latest driver list.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import battery.ensureBattery
import app.map.CarLocationViewModel
import carmarker.CarMarker
import carmarker.DriverDiffer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.LatLng
import app.api.errors.DestinationConfig
import nearby.repository.NearbyDriver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState

internal class SmoothCarMarkerContainer(
    val fragment: Fragment,
) : LifecycleObserver {

    private val carViewModel by fragment.viewModel<CarLocationViewModel>()

    private val mapViewModel by fragment.sharedViewModel<HomeMapState>()

    // Smooth marker movement only when the battery is fine and the device has enough cores and memory
    internal val isSmoothingEnabled: Boolean by lazy {
        // If the check throws, the device is treated as having enough cores; the memory check
        // below falls back the same way.
        val hasEnoughCores = runCatching { Runtime.getRuntime().availableProcessors() >= 2 }.getOrDefault(true)
        val hasEnoughMemory = runCatching {
            val memoryInfo = ActivityManager.MemoryInfo()
            (fragment.requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
            memoryInfo.totalMem >= 4_294_967_296
        }.getOrDefault(true)
        // Being lazy, the battery state is read only at first access, so later battery changes do
        // not alter this value.
        isBatteryOk() && hasEnoughCores && hasEnoughMemory
    }

    /**
     * Filled asynchronously by Glide callbacks; a driver whose category has no bitmap yet gets no
     * marker.
     */
    private var carIcons = mutableMapOf<String, Bitmap>()

    private val drivers = mutableListOf<NearbyDriver>()

    private val markers = mutableMapOf<String, CarMarker>()

    /**
     * Drivers are matched by id only, so a driver whose position changed counts as unchanged and
     * its marker is moved.
     */
    private val driverDiffer = DriverDiffer<NearbyDriver>(10) { d1, d2 -> d1.id == d2.id }

    /**
     * A URL is added before its load finishes and never removed, so each car icon URL is requested
     * at most once per container.
     */
    private val requestedIconUrls = mutableSetOf<String>()

    /**
     * Compared by identity so observers are registered once per view lifecycle owner; a recreated
     * view gets a new owner and registers them again.
     */
    private var observedViewOwner: LifecycleOwner? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        // Checked on every start, so with low battery no observers are registered and no markers
        // are drawn.
        if (!isBatteryOk()) {
            // User battery drops, stop here to not make use battery in a low mode
            return
        }
        if (observedViewOwner === fragment.viewLifecycleOwner) {
            // The observers outlived the stop, which removed the markers; the last drivers are
            // drawn again.
            carViewModel.carLocations.value?.let(::updateDrivers)
            return
        }
        observedViewOwner = fragment.viewLifecycleOwner

        carViewModel.observe(
            fragment.viewLifecycleOwner,
            { carLocationViewState ->
                carLocationViewState.iconUrls.forEach { serviceCategoryIcons ->
                    Glide.with(fragment.requireContext()).load(serviceCategoryIcons.mapCarIconUrl).preload()
                    Glide.with(fragment.requireContext()).load(serviceCategoryIcons.iconUrl).preload()
                }
                // Group the service categories by car icon URL so each icon is loaded once and shared by all of them
                val trimmedCarIconUrls = mutableMapOf<String, MutableList<CarLocationViewModel.ServiceCategoryIcons>>()
                carLocationViewState.iconUrls.forEach { serviceCategoryIcons ->
                    trimmedCarIconUrls.getOrPut(serviceCategoryIcons.mapCarIconUrl) { mutableListOf() }
                        .add(serviceCategoryIcons)
                }
                trimmedCarIconUrls.forEach { (key, value) ->
                    if (!requestedIconUrls.contains(key)) {
                        requestedIconUrls.add(key)

                        Glide.with(fragment.requireContext())
                            .asBitmap()
                            .load(key)
                            .override(DestinationConfig.carsSize, DestinationConfig.carsSize)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    value.forEach { serviceCategoryIcon ->
                                        carIcons[serviceCategoryIcon.categoryType] = resource
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // no-op
                                }
                            })
                    }
                }
            }
        )

        fragment.viewLifecycleOwner.let { owner ->
            carViewModel.carLocations.observe(owner) { drivers -> updateDrivers(drivers) }
        }

        // Map-move updates are registered only with smoothing on; without it, visibility is set
        // only when a marker is created.
        if (isSmoothingEnabled) {
            mapViewModel.onMapMoved.observe(fragment.viewLifecycleOwner) {
                updateMarkerVisibility()
            }
        }
    }

    private fun isZoomedIn() = mapViewModel.currentPosition().zoom >= 15f

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
        // The markers are copied before the map is cleared, so the applyOnMap block still detaches
        // them whenever it runs.
        val currentMarkers = markers.toList()
        markers.clear()
        drivers.clear()
        // With the differ reset, the next driver list treats every driver as new and builds fresh
        // markers.
        driverDiffer.clear()
        mapViewModel.applyOnMap {
            currentMarkers.forEach { (_, marker) ->
                marker.detach(this)
            }
        }
    }

    private fun isBatteryOk() = ensureBattery(fragment.requireContext())

    private fun updateDrivers(updatedDrivers: List<NearbyDriver>) = mapViewModel.applyOnMap {
        driverDiffer.updateWith(
            updatedDrivers,
            onUnchanged = { unchangedDrivers ->
                unchangedDrivers.forEach { driver ->
                    markers[driver.id]?.locationUpdated(LatLng(driver.location.latitude.toDouble(), driver.location.longitude.toDouble()))
                }
            },
            onInsert = { driver ->
                val icon = carIcons[driver.serviceCategoryType] ?: return@updateWith false
                val carMarker = CarMarker(
                    this@applyOnMap,
                    icon,
                    LatLng(driver.location.latitude.toDouble(), driver.location.longitude.toDouble()),
                    driver.location.bearing,
                    isZoomedIn(),
                    "carIcon-$icon",
                    isSmoothingEnabled
                )
                markers[driver.id] = carMarker
                true
            },
            onReplace = { toRemove ->
                toRemove.forEach { driver ->
                    markers[driver.id]?.detach(this@applyOnMap)
                    // Removed only after detaching, so no marker stays on the map without an entry
                    // here.
                    markers.remove(driver.id)
                }
            }
        )
    }

    /**
     * Example: zooming out from 16 to 14 makes isZoomedIn false, so each visible marker is hidden;
     * markers already in the wanted state are left alone.
     */
    private fun updateMarkerVisibility() {
        markers.toList().forEach { (_, marker) ->
            if (marker.isVisible() != isZoomedIn()) {
                marker.setVisibility(isZoomedIn())
            }
        }
    }
}
