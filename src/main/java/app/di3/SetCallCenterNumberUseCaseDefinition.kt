/*
 * Builds SetCallCenterNumberUseCase around the PhoneNumberAccessor resolved from the scope; if no
 * PhoneNumberAccessor is bound, the lookup throws and no use case is created.
 */
package app.di3

import app.phone.PhoneNumberAccessor
import app.phone.SetCallCenterNumberUseCase
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
object SetCallCenterNumberUseCaseDefinition : Lambda<SetCallCenterNumberUseCase>(2), Function2<Scope, ParametersHolder, SetCallCenterNumberUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetCallCenterNumberUseCase {
        return SetCallCenterNumberUseCase(scope.get(PhoneNumberAccessor::class, null, null))
    }
}
