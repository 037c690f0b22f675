/*
 * Writes collectData's map through MoshiMapWriter. Unlike BaseStampProvider, it calls collectData
 * afresh on every toJson call.
 */
package app.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sdk.actions.MoshiMapWriter

abstract class MapStampAdapter: BaseStampAdapter() {
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        MoshiMapWriter.write(moshi, writer, collectData())
    }
}
