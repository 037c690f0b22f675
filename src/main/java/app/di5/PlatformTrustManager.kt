package app.di5

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Validates certificate chains against the platform's default trust store.
class PlatformTrustManager : X509TrustManager {
    /**
     * Built on first use, so the platform trust store loads only once a certificate check or issuer lookup runs.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted CAs.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if no X509TrustManager is offered.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        defaultTrustManager.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) =
        defaultTrustManager.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
}
