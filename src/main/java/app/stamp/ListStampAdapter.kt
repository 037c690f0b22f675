/*
 * Serializes a list of maps as one JSON array, writing each map through MoshiMapWriter in list
 * order. collectData runs again on every toJson call, and an empty list writes an empty array.
 */
package app.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sdk.actions.MoshiMapWriter

abstract class ListStampAdapter: BaseListStampAdapter() {
    abstract fun collectData(): List<Map<String, Any?>>
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        with(collectData()) {
            writer.beginArray()
            forEach {
                MoshiMapWriter.write(moshi, writer, it)
            }
            writer.endArray()
        }
    }
}
