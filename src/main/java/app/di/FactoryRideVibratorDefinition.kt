/*
 * Builds a RideVibrator around the Android Context held by Koin, and androidContext() throws
 * unless Koin was started with an Android context supplied.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import ride.usecase.RideVibrator

object FactoryRideVibratorDefinition: Function2<Scope, ParametersHolder, RideVibrator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideVibrator {
        return RideVibrator(
            scope.androidContext()
        )
    }
}
