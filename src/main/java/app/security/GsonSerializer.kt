/*
 * Converts values to and from byte arrays. Int, Long, Float, Double and Boolean go through
 * fixed-size ByteBuffers, String through UTF-8, and any other class through Gson JSON text.
 * deserialize and serialize choose branches with the same class checks, so bytes must be read back
 * with the class they were written with.
 */
package app.security

import app.util2.JsonString
import app.util2.fromJson
import com.google.gson.Gson
import java.nio.ByteBuffer

internal class GsonSerializer(
    private val gson: Gson,
) : Serializer {

    override fun <T> deserialize(value: ByteArray, clazz: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            // Int::class.java is the primitive int and javaObjectType the boxed Integer; both are
            // matched so either kind of Class selects the binary form.
            clazz == Int::class.java || clazz == Int::class.javaObjectType -> bytesToInt(value) as T
            clazz == Double::class.java || clazz == Double::class.javaObjectType -> bytesToDouble(
                value
            ) as T
            // Only String::class.java is checked, since String has no separate primitive class.
            clazz == String::class.java -> value.decodeToString() as T
            clazz == Float::class.java || clazz == Float::class.javaObjectType -> bytesToFloat(value) as T
            clazz == Long::class.java || clazz == Long::class.javaObjectType -> bytesToLong(value) as T
            clazz == Boolean::class.java || clazz == Boolean::class.javaObjectType -> bytesToBoolean(
                value
            ) as T
            clazz == Gson::class.java -> gson.fromJson(toJson(value), clazz)
            else -> fromJson(value.decodeToString().let(::JsonString), gson, clazz)

        }
    }

    /**
     * This mirrors deserialize: the bytes carry no type tag, so a 4-byte Int written here must be
     * read back as Int.
     */
    override fun <T> serialize(value: T, clazz: Class<T>): ByteArray {
        @Suppress("UNCHECKED_CAST")
        return when {
            clazz == Int::class.java || clazz == Int::class.javaObjectType -> intToBytes(value as Int)
            clazz == Float::class.java || clazz == Float::class.javaObjectType -> floatToBytes(value as Float)
            clazz == Double::class.java || clazz == Double::class.javaObjectType -> doubleToBytes(value as Double)
            clazz == Long::class.java || clazz == Long::class.javaObjectType -> longToBytes(value as Long)
            clazz == String::class.java -> (value as String).encodeToByteArray()
            clazz == Boolean::class.java || clazz == Boolean::class.javaObjectType -> booleanToBytes(
                value as Boolean
            )

            clazz == Gson::class.java -> toJson(value).encodeToByteArray()
            else -> gson.toJson(value).encodeToByteArray()
        }
    }


    /**
     * Reads the first 4 bytes as an int, so any non-zero value is true; fewer than 4 bytes throw
     * BufferUnderflowException.
     */
    private fun bytesToBoolean(bytes: ByteArray): Boolean =
        intToBoolean(ByteBuffer.wrap(bytes).int)

    private fun booleanToInt(bool: Boolean): Int =
        if (bool) 1 else 0

    private fun intToBoolean(int: Int): Boolean =
        int != 0

    /**
     * true becomes [0, 0, 0, 1] and false becomes four zero bytes.
     */
    private fun booleanToBytes(bool: Boolean): ByteArray =
        ByteBuffer
            .allocate(4)
            .putInt(booleanToInt(bool))
            .array()

    private fun bytesToDouble(bytes: ByteArray): Double =
        ByteBuffer.wrap(bytes).double

    private fun doubleToBytes(double: Double): ByteArray =
        ByteBuffer.allocate(8).putDouble(double).array()

    private fun bytesToFloat(bytes: ByteArray): Float =
        ByteBuffer.wrap(bytes).float

    private fun floatToBytes(float: Float): ByteArray =
        ByteBuffer.allocate(4).putFloat(float).array()

    private fun bytesToInt(bytes: ByteArray) =
        ByteBuffer.wrap(bytes).int

    /**
     * ByteBuffer defaults to big-endian, so 258 becomes [0, 0, 1, 2].
     */
    private fun intToBytes(int: Int): ByteArray =
        ByteBuffer.allocate(4).putInt(int).array()

    private fun bytesToLong(bytes: ByteArray) =
        ByteBuffer.wrap(bytes).long

    private fun longToBytes(long: Long): ByteArray =
        ByteBuffer.allocate(8).putLong(long).array()

    private fun <T> toJson(value: T): String =
        gson.toJson(value)
}
