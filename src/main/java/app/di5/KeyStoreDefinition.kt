/*
 * Koin definition that exposes a KeyStore by handing the scope's Context to
 * SslConfigurator.getKeyStore, which loads the store from a raw resource.
 */
package app.di5

import android.content.Context
import java.security.KeyStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KeyStoreDefinition : (Scope, ParametersHolder) -> KeyStore {
    override fun invoke(directScope: Scope, args: ParametersHolder): KeyStore {
        return SslConfigurator.getKeyStore(directScope.get(Context::class, null, null))
    }
}
