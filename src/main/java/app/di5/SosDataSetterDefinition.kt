/*
 * Builds a SosDataSetter from one scope dependency, whose type is inferred from the constructor's
 * first parameter.
 */
package app.di5

import org.koin.core.scope.Scope
import sos.SosDataSetter
import org.koin.core.parameter.ParametersHolder

internal object SosDataSetterDefinition : (Scope, ParametersHolder) -> SosDataSetter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SosDataSetter {
        return SosDataSetter(scope.get())
    }
}
