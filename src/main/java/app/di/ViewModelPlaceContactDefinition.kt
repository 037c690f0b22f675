/*
 * Builds a DeliveryContactFormViewModel from two values the caller supplies, a Place and a
 * DeliveryContact, plus the scope's dispatcher provider.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import app.delivery.contact.DeliveryContactFormViewModel
import app.flow.CoroutineDispatcherProvider

/**
 * Parameters are read by position, so callers must pass the Place at index 0 and the
 * DeliveryContact at index 1. Passing too few values, or passing them in the wrong order, makes
 * creation fail.
 */
val ViewModelPlaceContactDefinition: Function2<Scope, ParametersHolder, DeliveryContactFormViewModel> =
    { scope: Scope, parameters: ParametersHolder ->
        val place: Place = parameters.elementAt(0, Place::class)
        val deliveryContact: DeliveryContact = parameters.elementAt(1, DeliveryContact::class)
        val getCoroutineDispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val deliveryContactFormViewModel: DeliveryContactFormViewModel =
            DeliveryContactFormViewModel(
                place,
                deliveryContact,
                getCoroutineDispatcherProvider
            )
        deliveryContactFormViewModel

    }
