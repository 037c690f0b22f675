package app.staticdata

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.StaticData

/**
 * The static data of the last super-app init (null before the first one).
 */
interface GetStaticDataUseCase {
    fun execute(): StateFlow<StaticData?>
}
