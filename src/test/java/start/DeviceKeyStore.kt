/*
 * The device's key store, a stand-in: Robolectric has no "AndroidKeyStore" security provider, so the key the app keeps
 * there (EncryptedStorage's AES key, app/security/MasterKey) could be neither made nor found and whatever the app
 * encrypted was lost. This provider keeps secret keys in memory under their aliases; its AES generator makes a key of
 * the size the app's KeyGenParameterSpec asks for and keeps it under the spec's alias. Ciphers stay the JDK's.
 */
package start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class DeviceKeyStore private constructor() : Provider(NAME, "1.0", "The device's key store (stand-in)") {
    private val secretKeys = Collections.synchronizedMap(mutableMapOf<String, Pair<SecretKey, Date>>())

    init {
        putService(Engine("KeyStore", NAME) { Store() })
        putService(Engine("KeyGenerator", "AES") { AesGenerator() })
    }

    private inner class Engine(type: String, algorithm: String, private val make: () -> Any) :
        Service(this@DeviceKeyStore, type, algorithm, DeviceKeyStore::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = make()
    }

    /** The store as `KeyStore.getInstance("AndroidKeyStore")` gives it: loaded without a stream, secret keys only. */
    private inner class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = require(stream == null) { "the device's key store is not read from a stream" }
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]?.first
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            secretKeys[alias] = (key as SecretKey) to Date()
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { secretKeys.remove(alias) }
        override fun engineGetCreationDate(alias: String): Date? = secretKeys[alias]?.second
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineAliases() = Collections.enumeration(secretKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = secretKeys.containsKey(alias)
        override fun engineSize() = secretKeys.size
        override fun engineIsKeyEntry(alias: String) = secretKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
    }

    /** AES keys as `KeyGenerator.getInstance("AES", "AndroidKeyStore")` makes them: sized and named by a KeyGenParameterSpec. */
    private inner class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw java.security.InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed")
            random?.let { this.random = it }
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialised" }
            val size = spec.keySize.takeIf { it > 0 } ?: 128
            return SecretKeySpec(ByteArray(size / 8).also(random::nextBytes), "AES").also { secretKeys[spec.keystoreAlias] = it to Date() }
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /**
         * Installs the store once per process; a Robolectric sandbox has classes of its own (its KeyGenParameterSpec),
         * so one that finds another sandbox's store puts its own in that one's place.
         */
        fun install() {
            if (Security.getProvider(NAME)?.javaClass == DeviceKeyStore::class.java) return
            Security.removeProvider(NAME)
            Security.addProvider(DeviceKeyStore())
        }
    }
}
