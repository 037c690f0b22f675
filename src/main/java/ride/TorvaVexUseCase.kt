/*
 * Fetches TorvaVex info for an origin and a list of destinations. It then overwrites the stored
 * trip route with the origin and destinations from the result, and emits that result unchanged.
 */
package ride

import app.store.TripRouteStore

import passenger.api.RideApi2

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.OldTorvaVex
import taxi.tap30.passenger.domain.entity.Place

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import usecase.SingleUseCase

import io.reactivex.Single

class TorvaVexUseCase(
    useCaseExecutor: AuthProvider,
    postExecutionThread: AuthTokenStore,
    val rideRepository: RideApi2,
    val tripRouteDataStore: TripRouteStore
) : SingleUseCase<OldTorvaVex, Pair<Coordinates, List<Coordinates>>?>(
    useCaseExecutor,
    postExecutionThread
) {

    /**
     * A null params pair throws NullPointerException while the Single is being built, before any
     * request is made.
     */
    override fun interact(params: Pair<Coordinates, List<Coordinates>>?): Single<OldTorvaVex> {
        return rideRepository
            .getTorvaVexInfo(params!!.first, params.second)
            .flatMap(this::updateTripRouteFromPreview)
    }

    private fun updateTripRouteFromPreview(it: OldTorvaVex): Single<OldTorvaVex> {
        tripRouteDataStore.changeOrigin(it.origin)
        // Clearing first keeps destinations from earlier previews from piling up beside the new
        // ones.
        tripRouteDataStore.clearDestinations()

        it.destinations.forEach { place: Place -> tripRouteDataStore.addDestination(place) }

        return Single.just(it)
    }
}
