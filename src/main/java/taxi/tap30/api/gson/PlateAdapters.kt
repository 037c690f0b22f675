/*
 * Gson adapters that write a DriverPlateNumber as {"type", "payload"} and read it back, using one
 * label table in both directions.
 */
package taxi.tap30.api.gson

import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

private val plateTypes = mapOf(
    "NORMAL" to DriverPlateNumber.Normal::class.java,
    "TAXI" to DriverPlateNumber.Taxi::class.java,
    "PUBLIC_TRANSPORT" to DriverPlateNumber.PublicTransport::class.java,
    "WHEELCHAIR" to DriverPlateNumber.Disabled::class.java,
    "MOTORCYCLE" to DriverPlateNumber.MotorCycle::class.java,
    "FREE_ZONE" to DriverPlateNumber.FreeZone::class.java,
    "OTHER" to DriverPlateNumber.Other::class.java,
)

/**
 * A plate comes as its type and a payload of that type's fields; an unknown type reads as Other.
 */
val plateDeserializer = JsonDeserializer<DriverPlateNumber> { json, _, context ->
    val plate = json.asJsonObject
    // A missing "type" gives a null key, which falls back to Other in the same way as an unknown
    // label.
    val type = plateTypes[plate.get("type")?.asString] ?: DriverPlateNumber.Other::class.java
    context.deserialize<DriverPlateNumber>(plate.get("payload"), type)
}

val plateSerializer = JsonSerializer<DriverPlateNumber> { plate, _, context ->
    JsonObject().apply {
        // The label is found by exact class, so a class not listed in plateTypes makes first throw
        // NoSuchElementException.
        addProperty("type", plateTypes.entries.first { it.value == plate.javaClass }.key)
        // The payload is the plate serialised as its runtime class.
        add("payload", context.serialize(plate, plate.javaClass))
    }
}
