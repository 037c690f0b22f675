package ride.usecase

import usecase.CoroutineUseCase
import executor.PostExecutionThread
import executor.UseCaseExecutor
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo

/**
 * Yields the ride paired with its extra info from getRideStatus, run through the executor and
 * post-execution thread given to the base class.
 */
class GetRideWithExtraInfo(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val getRideStatus: GetRideStatus,
) : CoroutineUseCase<Pair<Ride, RideExtraInfo>, Int>(useCaseExecutor, postExecutionThread) {
    override suspend fun coroutine(param: Int?): Pair<Ride, RideExtraInfo> = getRideStatus.coroutine(Unit)
}
