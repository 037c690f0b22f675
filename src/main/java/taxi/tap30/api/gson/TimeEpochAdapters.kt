/*
 * A Gson serializer and deserializer for TimeEpoch, writing timeMillis as a bare JSON number;
 * asLong also accepts a quoted number.
 */
package taxi.tap30.api.gson

import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import taxi.tap30.passenger.domain.entity.TimeEpoch

/** A time is sent as epoch milliseconds. */
val timeEpochDeserializer = JsonDeserializer<TimeEpoch> { json, _, _ -> TimeEpoch(json.asLong) }

val timeEpochSerializer = JsonSerializer<TimeEpoch> { time, _, _ -> JsonPrimitive(time.timeMillis) }
