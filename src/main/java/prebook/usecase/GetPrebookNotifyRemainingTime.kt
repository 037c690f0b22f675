package prebook.usecase

import app.api.errors.syncDeviceTimeWithServer
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Milliseconds from the server's now (device clock plus the stored offset) to [prebookTime].
 */
class GetPrebookNotifyRemainingTime {
    fun execute(prebookTime: TimeEpoch): Long =
        prebookTime.timeMillis - syncDeviceTimeWithServer(TimeEpoch.now()).timeMillis
}
