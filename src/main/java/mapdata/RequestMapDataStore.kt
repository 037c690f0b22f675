package mapdata

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** Keeps where the home map's camera last moved to, for those that follow map movement. */
class RequestMapDataStore {
    private val mapMovement = MutableStateFlow<LatLng?>(null)

    fun updateMapMovementFlow(target: LatLng) {
        mapMovement.value = target
    }

    fun mapMovementFlow(): Flow<LatLng> = mapMovement.filterNotNull()
}
