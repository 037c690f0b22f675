/*
 * Builds a Bundle from key/value pairs, presized to the pair count, by dispatching each value on
 * its runtime type to the matching typed put call. Scalars, references and primitive arrays map
 * directly, while object arrays are sorted by their declared element class through reflection.
 * Binder and size values are accepted only on API levels that have their put methods. Any value
 * that fits no branch stops the build with an IllegalArgumentException naming its class and key.
 */
package os.bundle

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Return a new [Bundle] with the given key/value [pairs] as its entries.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    // Pairs are written in order, so a repeated key keeps the value of its last pair.
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null as String?) // Any nullable type will suffice.

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)

            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            // Reference array.
            is Array<*> -> {
                // An Array's class always has a component type, so the assertion holds. This is
                // the declared element type, for example String for arrayOf("a"), not the type of
                // each element held.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    // String is tested before CharSequence because a String array is also a
                    // CharSequence array and would otherwise take the wider put.
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // An array of serializable elements is stored whole as a single Serializable
                    // value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> putSerializable(key, value)

            else -> when {
                // Each type matches only when the running API level has its put method; on older
                // levels the value falls through to the exception below.
                Build.VERSION.SDK_INT >= 18 && value is IBinder -> putBinder(key, value)
                Build.VERSION.SDK_INT >= 21 && value is Size -> putSize(key, value)
                Build.VERSION.SDK_INT >= 21 && value is SizeF -> putSizeF(key, value)

                else -> {
                    val valueType = value::class.java.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }
}
