/*
 * Builds GetInRideScreenType from four scope bindings: app config, the service type provider, ride
 * lookup and service categories, and InRideScreenViewModelDefinition asks the scope for this type.
 */
package app.di3

import app.config.AppConfigRepository
import app.executor.AppServiceTypeProvider
import app.usecase.GetInRideScreenType
import domain.ServiceCategoriesUseCase
import kotlin.jvm.internal.Lambda
import ridestate.GetRideUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `factory` definition.
class GetInRideScreenTypeDefinition : Lambda<GetInRideScreenType>(2),
    Function2<Scope, ParametersHolder, GetInRideScreenType> {

    /**
     * Arguments are evaluated left to right, so if several bindings are missing, Koin fails on the
     * first one, AppConfigRepository, before trying the rest.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetInRideScreenType =
        GetInRideScreenType(
            scope.get<AppConfigRepository>(AppConfigRepository::class, null, null),
            scope.get<AppServiceTypeProvider>(AppServiceTypeProvider::class, null, null),
            scope.get<GetRideUseCase>(GetRideUseCase::class, null, null),
            scope.get<ServiceCategoriesUseCase>(ServiceCategoriesUseCase::class, null, null)
        )

    companion object {
        @JvmField
        val INSTANCE = GetInRideScreenTypeDefinition()
    }
}
