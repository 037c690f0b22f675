package showup.interactor

import socketapi.SocketEmitter

/**
 * Named only by the show-up Koin module (one dependency); no code calls a member of it.
 */
class RideRequestSender(
    private val socketEmitter: SocketEmitter,
)
