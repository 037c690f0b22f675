/*
 * Models ride tags as a sealed Gson-serialized hierarchy, where each subclass fixes the shared
 * "id" to a TagsDto constant name and leaves "payload" null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

sealed class RideTagDto constructor(
    @SerializedName("id") val id: String,
    @SerializedName("payload") val payload: RideTagPayloadDto? = null
) {
    data class PrebookDto constructor(
        val prebookId: String
    ) : RideTagDto(
        TagsDto.PRE_BOOK.name
    )

    class AutomaticRetryDto : RideTagDto(TagsDto.AUTOMATIC_RETRY.name)

    class UnknownDto : RideTagDto(TagsDto.UNKNOWN.name)

    class UrgentDto constructor(
        val rideId: String
    ) : RideTagDto(
        TagsDto.URGENT.name
    )

    class InterCityDto : RideTagDto(TagsDto.INTER_CITY.name)

    class ForwardDispatch : RideTagDto(TagsDto.FORWARD_DISPATCH.name)

    enum class TagsDto {
        URGENT,
        INTER_CITY,
        PRE_BOOK,
        AUTOMATIC_RETRY,
        FORWARD_DISPATCH,
        UNKNOWN,
        ;
    }

    companion object
}
