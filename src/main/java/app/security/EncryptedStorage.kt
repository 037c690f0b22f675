/*
 * Keeps typed values in a PersistentStorage as Base64 strings. Writes serialize through the
 * injected Serializer, encrypt with AES-GCM on API 23 and above, then Base64-encode; reads reverse
 * those steps. Each encrypted value is a 12-byte IV, then the encrypted bytes, then a 16-byte tag,
 * all under a key from one lazily created MasterKey.
 */
package app.security

import android.annotation.SuppressLint
import android.os.Build
import android.util.Base64
import app.prefs.PersistentStorage
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * encrypt and decrypt run only behind the SDK_INT >= M checks in readDecrypted and writeEncrypted.
 */
@SuppressLint("NewApi")
class EncryptedStorage(
    private val persistentStorage: PersistentStorage,
    private val serializer: Serializer,
) : UserPreferences, PersistentStorage {
    companion object {
        private const val SHA_256 = "AES/GCM/NoPadding"
        private const val IV_LEN = 12 // bytes, 96 bits
        private const val TAG_LEN = 16 // bytes, 128 bits
    }

    /**
     * Created once under a lock; each cipher init invokes it to get the key.
     */
    private val secretKey by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MasterKey()
    }

    private fun decrypt(ciphertext: ByteArray): ByteArray {
        // 28 is IV_LEN plus TAG_LEN, the size of an encrypted empty value.
        if (ciphertext.size < 28) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val params = GCMParameterSpec(
            TAG_LEN * 8,
            ciphertext,
            0,
            IV_LEN,
        )
        val cipher = Cipher.getInstance(SHA_256)
        cipher.init(
            Cipher.DECRYPT_MODE,
            (secretKey)(),
            params,
        )
        // Decrypts the bytes after the IV; GCM verifies the trailing tag and throws if the data or
        // key do not match.
        return cipher.doFinal(
            ciphertext,
            IV_LEN,
            (ciphertext).size - IV_LEN,
        )
    }

    private fun encrypt(plaintext: ByteArray): ByteArray {
        // Stops IV_LEN + size + TAG_LEN from overflowing Int; for example, a 5-byte value yields
        // 12 + 5 + 16 = 33 bytes.
        if (plaintext.size > (Int.MAX_VALUE) - IV_LEN - TAG_LEN) {
            throw GeneralSecurityException("plaintext too long")
        }
        val ciphertext = ByteArray(IV_LEN + plaintext.size + TAG_LEN)
        val cipher = Cipher.getInstance(SHA_256)
        cipher.init(Cipher.ENCRYPT_MODE, (secretKey)())
        cipher.doFinal(
            plaintext,
            0,
            (plaintext).size,
            ciphertext,
            IV_LEN,
        )
        // The cipher picks the IV at init, so it is copied into the first 12 bytes afterwards,
        // where decrypt reads it back.
        System.arraycopy(
            (cipher).iv,
            0,
            ciphertext,
            0,
            IV_LEN,
        )
        return ciphertext
    }

    override fun <T> getData(
        key: String,
        clazz: Class<T>,
        default: T?,
    ) = readDecrypted<T>(
        key,
        clazz,
        default,
    )

    /**
     * value!! throws NullPointerException on null before anything is stored.
     */
    override fun <T> setData(
        key: String,
        clazz: Class<T>,
        value: T?,
    ) = writeEncrypted<T>(
        key,
        value!!,
        clazz,
    )

    private fun <T> readDecrypted(
        key: String,
        clazz: Class<T>,
        default: T?,
    ): T? {
        val base64 = persistentStorage.getData<String>(
            key,
            String::class.java,
        )
        // Both a missing key and the empty string stored after a failed write return default.
        if (base64.isNullOrEmpty()) {
            return (default)
        }
        val res: T = run {
            val encrypted = Base64.decode(
                base64,
                Base64.DEFAULT,
            )
            // Failures in decrypt or deserialize are printed and return null, not default.
            // Base64.decode lies outside this block, so malformed Base64 still throws.
            val decrypted = runCatching {
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decrypt(encrypted)
                } else {
                    encrypted // below API 23 the value is stored unencrypted
                }
                serializer.deserialize(
                    data,
                    clazz,
                )
            }.onFailure {
                it.printStackTrace()
            }.getOrNull() ?: return null
            decrypted
        }
        return res
    }

    private fun <T> writeEncrypted(
        key: String,
        value: T,
        clazz: Class<T>,
    ) {
        val valueBytes = serializer.serialize(
            value,
            clazz,
        )
        val encrypted = runCatching {
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                encrypt(valueBytes)
            } else {
                valueBytes // below API 23 the value is stored unencrypted
            }
            Base64.encodeToString(
                data,
                Base64.DEFAULT,
            )
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault("")
        persistentStorage.setData(
            key,
            String::class.java,
            encrypted,
        )
    }
}
