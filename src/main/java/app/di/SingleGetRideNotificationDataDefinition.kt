/*
 * Builds a GetRideNotificationData for Koin from two scope lookups, the first typed by the
 * constructor's first parameter and the second fixed to RideImageTarget.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import ride.usecase.GetRideNotificationData
import ride.usecase.RideImageTarget

object SingleGetRideNotificationDataDefinition: Function2<Scope, ParametersHolder, GetRideNotificationData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRideNotificationData {
        return GetRideNotificationData(
            scope.get(),
            scope.get<RideImageTarget>()
        )
    }
}
