package app.di3

import app.phone.PhoneNumberAccessor
import app.phone.SetCallCenterNumberUseCase
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
object ProviderFactoryDefinition : Lambda<SetCallCenterNumberUseCase>(2), Function2<@ParameterName(name = "\$this\$factory") Scope, @ParameterName(name = "it") ParametersHolder, SetCallCenterNumberUseCase> {
    override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): SetCallCenterNumberUseCase {
        // The only input is the unqualified PhoneNumberAccessor from the calling scope. Supplied
        // parameters are never read.
        return SetCallCenterNumberUseCase(`$this$factory`.get(PhoneNumberAccessor::class, null, null))
    }
}
