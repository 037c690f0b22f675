/*
 * Koin definition that builds a TrustManagerFactory from the scope's KeyStore, so resolving it
 * first resolves and loads a KeyStore.
 */
package app.di5

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrustManagerFactoryDefinition : (Scope, ParametersHolder) -> TrustManagerFactory {
    override fun invoke(directScope: Scope, args: ParametersHolder): TrustManagerFactory {
        return SslConfigurator.getTrustManager(directScope.get(KeyStore::class, null, null))
    }
}
