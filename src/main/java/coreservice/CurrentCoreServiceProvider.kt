package coreservice

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit

/** The start-up data of the core service the passenger is using now (cab, delivery, …). */
interface CurrentCoreServiceProvider {
    operator fun invoke(): CoreServiceInit?

    fun clearActiveRatingAndTip()

    fun getCoreWithType(): Pair<AppServiceType, CoreServiceInit?>

    fun getStateFlow(): StateFlow<CoreServiceInit?>
}
