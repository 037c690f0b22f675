/*
 * Builds UpdateProfileBitmapUseCase from the Android context plus the ride use case, bitmap store
 * and check use case found in the scope.
 */
package app.di3

import app.notification.showup.UpdateProfileBitmapUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateProfileBitmapUseCaseDefinition : (Scope, ParametersHolder) -> UpdateProfileBitmapUseCase {
    /**
     * androidContext() throws unless Koin was started with one; the check use case resolves to the
     * shared single.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateProfileBitmapUseCase =
        UpdateProfileBitmapUseCase(
            context = scope.androidContext(),
            rideUseCase = scope.get(),
            profileBitmapDataStore = scope.get(),
            checkToUpdateProfileBitmapUseCase = scope.get()
        )
}
