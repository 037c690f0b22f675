/*
 * Keeps the current trip route, an origin plus an ordered list of destinations, in the inherited
 * in-memory store. Each edit reads the current route through getModel, builds a new TripRoute and
 * saves it, which pushes the value to the state flow and the update subject. The Completable is
 * created only after that save has already run synchronously, so subscribing to it only signals
 * completion.
 */
package app.store

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TripRoute
import io.reactivex.rxjava3.core.Completable

class TripRouteStore : InMemoryDataStore<TripRoute>() {

    /**
     * Redirects getModel's fallback to _defaultValue instead of the base defaultModel.
     */
    override val defaultValue: TripRoute?
        get() = _defaultValue

    /**
     * With this placeholder, getModel returns a route before the first save, so the `!!` reads
     * below succeed. They throw only if setDefaultValue(null) is called while no model is stored.
     */
    private var _defaultValue: TripRoute? = TripRoute(Place("", "", Coordinates(0.0, 0.0)), ArrayList())


    fun changeOrigin(origin: Place) = save(TripRoute(
            origin,
            getModel()!!.destinations
    )).let {
        Completable.complete()
    }


    fun addDestination(dest: Place) = mutableListOf<Place>().apply {
        addAll(getModel()!!.destinations)
        add(dest)
    }.let {
        save(TripRoute(
                getModel()!!.origin,
                it
        ))
    }.let {
        Completable.complete()
    }

    fun removeDestination(index: Int): Completable {
        getModel()!!.origin.let { originPlace ->
            getModel()!!.destinations.toMutableList().apply {
                // An index at or past the end leaves the list unchanged, but the route is still
                // saved and emitted. For example, with 2 destinations and index 2, nothing is
                // removed. A negative index makes removeAt throw.
                if (index < size) {
                    removeAt(index)
                }
            }.let { destinationList ->
                save(TripRoute(
                        originPlace,
                        destinationList
                ))
            }
        }
        return Completable.complete()
    }

    fun clearDestinations(): Completable {
        // The safe call means nothing is saved when there is neither a model nor a default.
        getModel()?.let {
            save(it.copy(destinations = emptyList()))
            "clearDestinations $it".logd()
        }
        return Completable.complete()
    }

    /**
     * An out-of-range index matches no element, so the same destinations are saved again.
     */
    fun updateDestination(index: Int, place: Place): Completable {
        getModel()!!.origin.let { originPlace ->
            getModel()!!.destinations.mapIndexed { idx, p ->
                if (idx == index) place else p
            }.let { destinationList ->
                save(TripRoute(
                        originPlace,
                        destinationList
                ))
            }
        }
        return Completable.complete()
    }

    /**
     * Writes the field read by the overridden defaultValue, bypassing defaultModel.
     */
    override fun setDefaultValue(defaultValue: TripRoute?) {
        _defaultValue = defaultValue
    }

}
