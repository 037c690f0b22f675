/*
 * Builds the TLS objects that the Koin definitions need, in a chain where each result feeds the
 * next. A KeyStore is loaded from a bundled raw resource. A TrustManagerFactory is initialised
 * from that store. An SSLSocketFactory is then made from a TLS context that uses those trust
 * managers.
 */
package app.di5

import android.content.Context
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import taxi.tapsi.passengers.R

object SslConfigurator {
    fun getKeyStore(context: Context): KeyStore {
        val keyFile =
            if ("".contains("groot"))
                R.raw.groot
            else R.raw.selfsign_final
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // use closes the resource stream even when load throws; a bad file or a wrong password
        // makes getKeyStore throw.
        context.resources.openRawResource(keyFile).use {
            keyStore.load(it, "<keystore-password>".toCharArray())
        }


        return keyStore
    }

    fun getTrustManager(keyStore: KeyStore?): TrustManagerFactory {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null keyStore makes init fall back to the platform's default trusted certificates.
        trustManagerFactory.init(keyStore)
        return trustManagerFactory
    }

    fun getSslSocketFactory(trustManagerFactory: TrustManagerFactory): SSLSocketFactory? {
        return try {
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers means no client certificate is presented; any exception here
            // returns null instead of a factory.
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            null
        }
    }
}
