/*
 * Parcel copy carrying the stamps to serialize alongside the source parcel's events and metadata.
 */
package app.events

import app.parcel.Parcel
import app.stamp.BaseListStampAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [Parcel] that also writes its stamps into a "metaData" object.
 */
internal class StampedParcel(
    parcel: Parcel,
    val stamps: List<BaseListStampAdapter>
) : Parcel(parcel.events, parcel.metadata) {
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        // super.toJson must leave the enclosing object open, since writer.name is only valid
        // inside an object.
        super.toJson(moshi, writer)
        writer.name("metaData")
        writer.beginObject()
        stamps.forEach {
            // Each stamp is keyed by its stamp name inside metaData.
            writer.name(it.stampType.stampName)
            it.toJson(moshi, writer)
        }
        writer.endObject()
    }
}
