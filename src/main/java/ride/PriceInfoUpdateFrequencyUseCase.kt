/*
 * Exposes the repository's price-info update frequency as a SingleUseCase; the two constructor
 * dependencies go only to the base class, and params is ignored.
 */
package ride

import passenger.api.RideApi2

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import usecase.SingleUseCase

import io.reactivex.Single

class PriceInfoUpdateFrequencyUseCase(
    useCaseExecutor: AuthProvider,
    postExecutionThread: AuthTokenStore,
    val rideRepository: RideApi2
) : SingleUseCase<Int, Void?>(useCaseExecutor, postExecutionThread) {

    override fun interact(params: Void?): Single<Int> {
        return rideRepository.getPriceInfoUpdateFrequency()
    }
}
