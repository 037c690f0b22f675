/*
 * Holds a trust-manager array given at construction and returns that same array reference on every
 * invocation, so changes to its elements are visible to every caller.
 */
package app.di5

import javax.net.ssl.TrustManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class TrustManagersDefinition(private val trustManagers: Array<TrustManager>) :
    (Scope, ParametersHolder) -> Array<TrustManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Array<TrustManager> = trustManagers
}
