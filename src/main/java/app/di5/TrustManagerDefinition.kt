/*
 * Supplies the first of a given array of trust managers to Koin as an X509TrustManager.
 */
package app.di5

import org.koin.core.scope.Scope
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import org.koin.core.parameter.ParametersHolder

class TrustManagerDefinition(private val trustManagers: Array<TrustManager>) :
    Function2<Scope, ParametersHolder, X509TrustManager> {
    /**
     * An empty array throws an index error, and a non-X509 first element throws
     * ClassCastException.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): X509TrustManager = trustManagers[0] as X509TrustManager
}
