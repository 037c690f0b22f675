package app.ride.question

import app.di.RideQuestion
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ridestate.GetRideUseCase

/** The question of the current ride in its current status, or null. */
class GetRideQuestionUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val rideCache: RideCache,
    private val rideQuestionStore: RideQuestionStore
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun execute(): Flow<RideQuestion?> = getRideUseCase.getRide()
        .distinctUntilChanged { old, new -> old?.id == new?.id && old?.status == new?.status }
        .onEach { rideCache.refresh() }
        .flatMapLatest { ride ->
            rideQuestionStore.currentQuestion().map { question ->
                question?.takeIf { ride != null && it.rideId == ride.id && it.rideStatus == ride.status }
            }
        }
}
