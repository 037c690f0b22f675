/*
 * Returns the ride paired with its extra info by calling GetRideStatus with Unit. The nullable Int
 * parameter is ignored, and both constructor values only feed the superclass.
 */
package ride.usecase

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import usecase.SingleCoroutineUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo

class GetRideWithExtraInfo(
    useCaseExecutor: AuthProvider,
    postExecutionThread: AuthTokenStore,
    private val getRideStatus: GetRideStatus,
) : SingleCoroutineUseCase<Pair<Ride, RideExtraInfo>, Int?>(useCaseExecutor, postExecutionThread) {
    override suspend fun coroutine(param: Int?): Pair<Ride, RideExtraInfo> = getRideStatus.coroutine(Unit)
}
