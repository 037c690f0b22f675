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
import taxi.tapsi.socket.core.SocketConnectionStatus

/**
 * The socket carries ride events (chat, show-up, ping), so it is connected while a signed-in
 * passenger has a ride and disconnected otherwise.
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
            val inRide = ride != null || isInRideDataStore.currentValue() != null
            if (signedIn && inRide) SocketConnectionStatus.Connect else SocketConnectionStatus.Disconnect
        }.distinctUntilChanged()
}
