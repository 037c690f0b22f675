package app.socket

import app.account.AccountManager2
import app.store.IsInRideDataStore
import auth.user.UserStatusStore2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import ridestate.GetRideUseCase
import socketapi.SocketServiceHub
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.socket.core.SocketConnectionStatus

/**
 * The socket carries ride events (chat, show-up, ping), so it is connected while a signed-in
 * passenger has a ride and disconnected otherwise. A ride that has ended (finished, cancelled, no
 * driver found) is still held until the next start, but is no longer a ride to connect for.
 */
class SocketServiceHubImpl(
    private val userStatusStore: UserStatusStore2,
    private val accountManager: AccountManager2,
    private val isInRideDataStore: IsInRideDataStore,
    private val getRideUseCase: GetRideUseCase,
) : SocketServiceHub {
    override fun socketStatusStream(): Flow<SocketConnectionStatus> =
        combine(userStatusStore.getUserAuthStatusStream(), getRideUseCase.ride) { userStatus, ride ->
            val signedIn = userStatus is UserStatus.ActiveStatus && accountManager.getAccessToken() != null
            val inRide = (ride ?: isInRideDataStore.currentValue())?.status in setOf(
                RideStatus.FINDING_DRIVER, RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD,
            )
            if (signedIn && inRide) SocketConnectionStatus.Connect else SocketConnectionStatus.Disconnect
        }.distinctUntilChanged()
}
