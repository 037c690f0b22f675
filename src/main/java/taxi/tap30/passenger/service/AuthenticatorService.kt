/*
 * Android bound service that hands clients the binder of a LoginAuthenticator. The authenticator
 * is tied to MainActivity and built lazily on the first bind.
 */
package taxi.tap30.passenger.service

import account.auth2.LoginAuthenticator
import android.app.Service
import android.content.Intent
import android.os.IBinder
import taxi.tap30.passenger.MainActivity

class AuthenticatorService : Service() {
    private val authenticator by lazy {
        LoginAuthenticator(baseContext, MainActivity::class.java) {}
    }

    override fun onBind(intent: Intent?): IBinder? = authenticator?.iBinder
}
