/*
 * Gson adapters for single values and for the FAQ entry family. The payment method and the local
 * date-time have only deserializers, and LocalDateTime.parse throws on a malformed date-time.
 * TimeEpoch and ServiceEta travel as bare JSON numbers. A FaqCategoryTypeDto entry is read as a
 * whole JSON tree so that its "type" label can pick the subclass adapter. Both factories return
 * null for every other type, which leaves those types to Gson's other adapters.
 */
package taxi.tap30.api.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import taxi.tap30.api.FaqCategoryTypeDto
import taxi.tap30.api.RideReceiptDto
import taxi.tap30.passenger.domain.entity.TimeEpoch
import time.LocalDateTimeValue
import java.time.LocalDateTime

/** An unknown or missing payment method reads as UNKNOWN. */
val receiptPaymentMethodDeserializer = JsonDeserializer<RideReceiptDto.Receipt.ReceiptPaymentMethod> { json, _, _ ->
    RideReceiptDto.Receipt.ReceiptPaymentMethod.values().firstOrNull { it.name == json.asString }
        ?: RideReceiptDto.Receipt.ReceiptPaymentMethod.UNKNOWN
}

/** An ISO local date-time, e.g. 2026-12-15T10:15:30. */
val localDateTimeDeserializer = JsonDeserializer<LocalDateTimeValue> { json, _, _ ->
    LocalDateTimeValue(LocalDateTime.parse(json.asString))
}

/** A time as epoch milliseconds, both ways. */
val timeEpochAdapter: TypeAdapter<TimeEpoch> = object : TypeAdapter<TimeEpoch>() {
    override fun write(out: JsonWriter, value: TimeEpoch?) {
        if (value == null) out.nullValue() else out.value(value.timeMillis)
    }

    override fun read(reader: JsonReader): TimeEpoch? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // nextLong also accepts a quoted number such as "1500", and throws on a fraction.
        return TimeEpoch(reader.nextLong())
    }
}.nullSafe()

/** A FAQ category entry names its kind in "type": a sub-category or a question. */
val faqTypeAdapter: TypeAdapterFactory = object : TypeAdapterFactory {
    // Labels sent in "type", each paired with its subclass; write finds the label by the value's
    // exact class.
    private val types = mapOf(
        "SUB_CATEGORY" to FaqCategoryTypeDto.FaqCategoryTypeSubCategoryDto::class.java,
        "QUESTION" to FaqCategoryTypeDto.FaqCategoryTypeQuestionDto::class.java,
    )

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != FaqCategoryTypeDto::class.java) return null
        // An entry is read as a whole tree first, so "type" can be checked before a subclass is
        // chosen.
        val elements = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so each subclass gets the adapter Gson would
        // otherwise pick, and the call does not loop back here.
        val delegates = types.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        val adapter = object : TypeAdapter<FaqCategoryTypeDto>() {
            override fun write(out: JsonWriter, value: FaqCategoryTypeDto?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // first throws NoSuchElementException for a subclass that is not listed in types.
                val label = types.entries.first { it.value == value.javaClass }.key
                @Suppress("UNCHECKED_CAST")
                val tree = (delegates.getValue(label) as TypeAdapter<FaqCategoryTypeDto>).toJsonTree(value).asJsonObject
                // The delegate writes only the fields; the label is added to its output
                // afterwards.
                tree.addProperty("type", label)
                elements.write(out, tree)
            }

            override fun read(reader: JsonReader): FaqCategoryTypeDto? {
                val tree = elements.read(reader) ?: return null
                // A JSON null comes back as a JsonNull tree and gives a null entry.
                if (tree.isJsonNull) return null
                val label = tree.asJsonObject.get("type")?.asString
                // A missing or unknown label throws, for example "type":"VIDEO" or an entry with
                // no "type" at all.
                val delegate = delegates[label] ?: throw com.google.gson.JsonParseException("Unknown FAQ entry type $label")
                // The tree passed on to the delegate still holds the "type" field.
                return delegate.fromJsonTree(tree)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return adapter as TypeAdapter<T>
    }
}

/** A service's time of arrival, sent as whole minutes. */
data class ServiceEta(val minutes: Int)

/**
 * ServiceEta is a bare integer in JSON: 7 reads as ServiceEta(7) and writes back as 7.
 */
val serviceEtaAdapter: TypeAdapterFactory = object : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != ServiceEta::class.java) return null
        val adapter = object : TypeAdapter<ServiceEta>() {
            override fun write(out: JsonWriter, value: ServiceEta) {
                out.value(value.minutes)
            }

            // nextInt also accepts a quoted integer, and throws on a fraction such as 7.5.
            override fun read(reader: JsonReader): ServiceEta = ServiceEta(reader.nextInt())
        }.nullSafe()
        @Suppress("UNCHECKED_CAST")
        return adapter as TypeAdapter<T>
    }
}
