/*
 * Exposes PassengerAccountAuthenticator as a bound service, so binding returns the authenticator's
 * binder.
 */
package taxi.tapsi.pack.services

import account.auth.PassengerAccountAuthenticator
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.plate.model.AuthConstants
import org.koin.android.ext.android.inject

class AuthenticatorService : Service() {

    private val preferencesLazy: Lazy<AuthConstants> = inject()
    private val preferences by preferencesLazy

    /**
     * The lazy block defers construction until the first onBind, when baseContext is attached and
     * the Koin-injected AuthConstants can be resolved.
     */
    private val authenticatorLazy: Lazy<PassengerAccountAuthenticator> =
        lazy {
            PassengerAccountAuthenticator(
                baseContext,
                preferences,
                // intents raised by the authenticator are ignored
                {}
            )
        }
    private val authenticator by authenticatorLazy

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder
}
