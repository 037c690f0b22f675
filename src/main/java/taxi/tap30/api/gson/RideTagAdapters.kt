/*
 * Gson adapters for ride tags, which are sent as {"id", "payload"}. Each reader decodes the
 * payload first and then picks the tag by comparing the id with its enum's constant names. As a
 * result the DTO reader expects "PRE_BOOK" and the domain reader expects "PREBOOK". Only the
 * urgent and prebook tags use the payload, and any other or missing id reads as the unknown tag.
 */
package taxi.tap30.api.gson

import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.RideTagPayloadDto
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.RideTagPayload

/** A tag comes as its id and a payload holding the urgent ride's or the prebook's id; an unknown id reads as Unknown. */
val rideTagDtoDeserializer = JsonDeserializer<RideTagDto> { json, _, context ->
    val tag = json.asJsonObject
    val payload: RideTagPayloadDto? = context.deserialize(tag.get("payload"), RideTagPayloadDto::class.java)
    when (tag.get("id")?.asString) {
        // A missing payload or rideId gives an empty id, so {"id":"URGENT"} reads as
        // UrgentDto("").
        RideTagDto.TagsDto.URGENT.name -> RideTagDto.UrgentDto(payload?.rideId.orEmpty())
        RideTagDto.TagsDto.INTER_CITY.name -> RideTagDto.InterCityDto()
        RideTagDto.TagsDto.PRE_BOOK.name -> RideTagDto.PrebookDto(payload?.prebookId.orEmpty())
        RideTagDto.TagsDto.AUTOMATIC_RETRY.name -> RideTagDto.AutomaticRetryDto()
        RideTagDto.TagsDto.FORWARD_DISPATCH.name -> RideTagDto.ForwardDispatch()
        else -> RideTagDto.UnknownDto()
    }
}

val rideTagDeserializer = JsonDeserializer<RideTag> { json, _, context ->
    val tag = json.asJsonObject
    val payload: RideTagPayload? = context.deserialize(tag.get("payload"), RideTagPayload::class.java)
    when (tag.get("id")?.asString) {
        RideTag.Tags.URGENT.name -> RideTag.Urgent(RideId(payload?.rideId.orEmpty()))
        RideTag.Tags.INTER_CITY.name -> RideTag.InterCity
        RideTag.Tags.PREBOOK.name -> RideTag.Prebook(payload?.prebookId.orEmpty())
        RideTag.Tags.AUTOMATIC_RETRY.name -> RideTag.AutomaticRetry
        RideTag.Tags.FORWARD_DISPATCH.name -> RideTag.ForwardDispatch
        else -> RideTag.Unknown
    }
}

/**
 * Urgent and Prebook rebuild the payload from their ids, while other tags use their own payload
 * property; the payload key is left out when the payload is null.
 */
val rideTagDomainSerializer = JsonSerializer<RideTag> { tag, _, context ->
    val payload = when (tag) {
        is RideTag.Urgent -> RideTagPayload(rideId = tag.rideId.id)
        is RideTag.Prebook -> RideTagPayload(prebookId = tag.prebookId)
        else -> tag.payload
    }
    JsonObject().apply {
        addProperty("id", tag.id)
        if (payload != null) add("payload", context.serialize(payload))
    }
}
