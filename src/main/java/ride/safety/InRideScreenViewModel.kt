/*
 * Exposes the in-ride screen type, running the use case again on every read of currentScreenType
 * instead of caching a value.
 */
package ride.safety

import app.fenbenix.DefaultStateViewModel
import app.usecase.GetInRideScreenType
import taxi.tap30.passenger.domain.entity.InRideScreenType

class InRideScreenViewModel(
    private val getCurrentInRideScreenUseCase: GetInRideScreenType,
) : DefaultStateViewModel() {
    val currentScreenType: InRideScreenType
        get() = getCurrentInRideScreenUseCase.execute()
}
