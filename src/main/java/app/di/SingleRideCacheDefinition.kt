/*
 * Builds a RideCache from the scope's RideRepositoryImpl, RideQuestionStore and GetRideUseCase,
 * passed in that constructor order.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.RideCache
import app.ride.question.RideQuestionStore
import app.ride.question.RideRepositoryImpl
import ridestate.GetRideUseCase

/**
 * The repository is requested by the concrete RideRepositoryImpl class rather than an interface.
 * The question store is the type that SingleRideQuestionStoreDefinition creates.
 */
val SingleRideCacheDefinition: Function2<Scope, ParametersHolder, RideCache> =
    { scope: Scope, _: ParametersHolder ->
        val getRepository: RideRepositoryImpl = scope.get()
        val getRideQuestionStore: RideQuestionStore = scope.get()
        val getUseCase: GetRideUseCase = scope.get()
        RideCache(getRepository, getRideQuestionStore, getUseCase)

    }
