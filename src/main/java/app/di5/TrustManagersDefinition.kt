package app.di5

import javax.net.ssl.TrustManager
import org.koin.core.scope.Scope

internal class TrustManagersDefinition(private val trustManagers: Array<TrustManager>) :
    (Scope, fp.a_2) -> Array<TrustManager> {
    /**
     * Returns the very array given at construction, not a copy, so any edits show everywhere.
     */
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): Array<TrustManager> = trustManagers
}
