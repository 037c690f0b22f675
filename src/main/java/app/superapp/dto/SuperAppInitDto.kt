/*
 * Gson-bound root of the init response, bundling the activity widget, service grid, static data
 * and an optional update notice.
 */
package app.superapp.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/**
 * The optional update is already a domain type and passes through unchanged, while the other three
 * parts need mapping.
 */
data class SuperAppInitDto(
    @SerializedName("activityWidget")
    val activityWidgetDto: ActivityWidgetDto,
    @SerializedName("serviceGrid")
    val serviceGridDto: ServiceGridDto,
    @SerializedName("staticData")
    val staticDataDto: StaticDataDto,
    @SerializedName("optionalUpdate")
    val optionalUpdate: OptionalUpdateInfo?
)
