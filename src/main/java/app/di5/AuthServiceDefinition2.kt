package app.di5

import org.koin.core.scope.Scope
import sos.SosDataSetter

internal object AuthServiceDefinition2 : (Scope, fp.a_2) -> SosDataSetter {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): SosDataSetter {
        // The type to fetch is inferred from SosDataSetter's constructor parameter.
        return SosDataSetter(scope.get())
    }
}
