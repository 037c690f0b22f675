/*
 * Koin definition that yields a nullable SSLSocketFactory from the scope's TrustManagerFactory;
 * consumers must handle null whenever TLS setup fails.
 */
package app.di5

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SslSocketFactoryDefinition : (Scope, ParametersHolder) -> SSLSocketFactory? {
    override fun invoke(directScope: Scope, args: ParametersHolder): SSLSocketFactory? {
        return SslConfigurator.getSslSocketFactory(directScope.get(TrustManagerFactory::class, null, null))
    }
}
