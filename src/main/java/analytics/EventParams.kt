/*
 * Collects typed key-value parameters into one Android Bundle, and each param overload writes into
 * that shared bundle, so a repeated key keeps only its last value.
 */
package analytics

import android.os.Bundle

class EventParams {

    val bundle: Bundle = Bundle()

    fun param(key: String, value: Double) = bundle.putDouble(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Bundle) = bundle.putBundle(key, value)

    /**
     * Bundle arrays go in as a parcelable array.
     */
    fun param(key: String, value: Array<Bundle>) = bundle.putParcelableArray(key, value)
}
