/*
 * Builds map marker data for a ride preview and watches a view for size or visibility changes.
 * Origin and destination coordinates each become a pair of a titled marker and an optional address
 * marker. createLocationPairs runs both conversions and wraps them with the route flag in a
 * LocationPair. Marker titles depend on whether the service type is Delivery and on whether there
 * is one destination or several. onViewSizeChangedListener attaches a ViewSizeListener and a
 * layout-change listener on resume, detaches both on pause, and calls onChange from either one.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import marker.LocationPair
import marker.MarkerInfo
import app.passenger.ride.AddressWithLocation
import app.resources7.StringResources
import app.passenger.ride.TorvaVexServiceNto
import garnorel.TorvaVexService
import surge.toSurgePricingNto
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import app.text2.PersianNumerals

/**
 * Maps each destination to a titled marker, paired with an address marker taken from the same
 * index of addresses.
 */
fun List<Coordinates>.toLocationWithTitle(
    context: Context,
    addresses: List<AddressWithLocation?>?,
    type: AppServiceType? = null
): List<Pair<MarkerInfo, MarkerInfo?>> = mapIndexed { index, coordinates ->
    val destinationNumber = index + 1
    val latLng = coordinates.toLatLng()
    // Delivery titles name receivers, while any other or null type uses destination titles. A
    // single destination gets the singular string with no number.
    val title = if (type == AppServiceType.Delivery) {
        if (size == 1) {
            context.getString(StringResources.receiver_singular)
        } else {
            // The ordinal uses the 1-based position, so index 2 gives the ordinal of 3.
            context.getString(StringResources.receiver_plural, PersianNumerals.getOrdinal(destinationNumber))
        }
    } else {
        if (size == 1) {
            context.getString(StringResources.destination_marker_title_singular)
        } else {
            context.getString(StringResources.destination_marker_title, PersianNumerals.getOrdinal(destinationNumber))
        }
    }
    // The address marker is used only when addresses has exactly as many entries as there are
    // coordinates. With 2 coordinates and 3 addresses, every pair's second value is null, just as
    // it is for a null list or a null entry.
    MarkerInfo(latLng, title, coordinates.toString()) to addresses
        ?.takeIf { it.size == size }
        ?.get(index)
        ?.let {
            MarkerInfo(it.location.toLatLng(), it.address, it.location.toString())
        }
}

fun Coordinates.toOriginWithTitle(
    context: Context,
    address: AddressWithLocation?,
    type: AppServiceType? = null
): Pair<MarkerInfo, MarkerInfo?> {
    val latLng = toLatLng()
    // A Delivery origin is titled as the sender, and any other type uses the origin title.
    val title = if (type == AppServiceType.Delivery) {
        context.getString(StringResources.sender)
    } else context.getString(StringResources.origin_marker_title)


    // The marker id is the string form of the coordinates, so equal coordinates give equal ids.
    return MarkerInfo(
        latlng = latLng,
        markerTitle = title,
        markerId = toString()
    ) to address?.let {
        MarkerInfo(it.location.toLatLng(), it.address, it.location.toString())
    }
}

/**
 * Origin and destinations are converted with the same type, so they always use Delivery titles or
 * non-Delivery titles together.
 */
fun createLocationPairs(
    context: Context,
    origin: Coordinates,
    destinations: List<Coordinates>,
    originAddress: AddressWithLocation?,
    destinationAddresses: List<AddressWithLocation?>?,
    showRoute: Boolean,
    type: AppServiceType?
): LocationPair = LocationPair(
    origin = origin.toOriginWithTitle(context, originAddress, type),
    destinations = destinations.toLocationWithTitle(context, destinationAddresses, type),
    showRoute = showRoute
)

/**
 * onChange can fire from both listeners in one layout pass: once for a visibility change and once
 * for a change in vertical bounds.
 */
fun View.onViewSizeChangedListener(lifecycleOwner: LifecycleOwner, onChange: () -> Unit) {
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        private var layoutChangeListener: View.OnLayoutChangeListener? = null


        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onStart() {
            // ViewSizeListener reacts to visibility changes seen during the view tree's global
            // layout pass.
            globalLayoutListener = ViewSizeListener(
                this@onViewSizeChangedListener,
                onChange
            ).also { viewTreeObserver.addOnGlobalLayoutListener(it) }
            layoutChangeListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                notifyLayoutChanged(onChange, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }.also { addOnLayoutChangeListener(it) }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onStop() {
            // Removes the listeners saved on resume, so no callbacks arrive while the owner is
            // paused.
            this@onViewSizeChangedListener.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            this@onViewSizeChangedListener.removeOnLayoutChangeListener(layoutChangeListener)
            // The observer removes itself on its first pause, so a later resume does not attach
            // the listeners again.
            lifecycleOwner.lifecycle.removeObserver(this)
        }

        private fun notifyLayoutChanged(
            onChange: () -> Unit,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Only a change of top or bottom triggers onChange, so a change in left or right alone
            // is ignored.
            if (top != oldTop || bottom != oldBottom) onChange.invoke()
        }
    })
}

/**
 * Arguments are positional, so their order must match the constructor. A missing pickup or
 * drop-off list stays null.
 */
fun TorvaVexService.toNto(): TorvaVexServiceNto = TorvaVexServiceNto(
    torvaVexServiceConfig, currency, key, isAvailable, notAvailableText, disclaimer, subtitle, prices,
    pickupSuggestions, surgePricingInfo?.toSurgePricingNto(),
    pickUpLocation?.let { AddressWithLocation(it.address, it.location) },
    dropOffLocations?.map { AddressWithLocation(it.address, it.location) }, welcomeItems,
    isAuthenticationRequired
)
