package showup.interactor

import ridestate.GetRideUseCase
import socketapi.SocketAdapter

/**
 * Named only by the show-up Koin module (two dependencies); no code calls a member of it.
 */
class RideEventBus(
    private val socketAdapter: SocketAdapter,
    private val getRideUseCase: GetRideUseCase,
)
