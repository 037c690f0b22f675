/*
 * Creates a new RideQuestionStore with no constructor arguments, touching neither the scope nor
 * the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.RideQuestionStore

/**
 * The ride cache and submit definitions both resolve this store type.
 */
val SingleRideQuestionStoreDefinition: Function2<Scope, ParametersHolder, RideQuestionStore> =
    { _: Scope, _: ParametersHolder ->
        RideQuestionStore()

    }
