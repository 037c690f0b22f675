/*
 * Adapts a place-selection callback to the screen: each selected Place goes straight to
 * announceSelectedPlace, with no filtering or change.
 */
package taxi.tap30.passenger.feature.home.origin

import taxi.tap30.passenger.domain.entity.Place

/**
 * Forwards a selected [Place] to the screen.
 */
class SelectPlaceHandler(
    val screen: SelectOriginScreen,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(
    arity = 1,
), kotlin.jvm.functions.Function1<Place, kotlin.Unit> {
    override fun invoke(place: Place): kotlin.Unit {
        screen.announceSelectedPlace(place)
    }
}
