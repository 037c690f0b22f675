package app.security

/**
 * Turns a stored value into bytes and back; [EncryptedStorage] encrypts the bytes.
 */
interface Serializer {
    fun <T> serialize(value: T, clazz: Class<T>): ByteArray

    fun <T> deserialize(value: ByteArray, clazz: Class<T>): T
}
