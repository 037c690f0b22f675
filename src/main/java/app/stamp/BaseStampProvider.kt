/*
 * Serializes a subclass's collectData map through MoshiMapWriter. The map is computed on the first
 * toJson call and reused after that.
 */
package app.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sdk.actions.MoshiMapWriter

abstract class BaseStampProvider : BaseStampAdapter() {
    private val data = lazy { collectData() }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        MoshiMapWriter.write(moshi, writer, data.value)
    }
}
