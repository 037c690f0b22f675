/*
 * Supplies Koin with a CheckToUpdateProfileBitmapUseCase whose iconTarget comes from the scope;
 * UpdateProfileBitmapUseCaseDefinition resolves this instance.
 */
package app.di3

import app.notification.showup.CheckToUpdateProfileBitmapUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single, so every lookup of CheckToUpdateProfileBitmapUseCase returns the same instance.
 */
internal object CheckToUpdateProfileBitmapUseCaseDefinition : (Scope, ParametersHolder) -> CheckToUpdateProfileBitmapUseCase {
    /**
     * Ignores parametersHolder; scope.get() fails the lookup if no loaded module provides
     * iconTarget's type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckToUpdateProfileBitmapUseCase =
        CheckToUpdateProfileBitmapUseCase(
            iconTarget = scope.get()
        )
}
