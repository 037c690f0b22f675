/*
 * Gson-bound shape of one service-grid component, whose status is read straight into the domain
 * status type, so no separate mapping is needed for it.
 */
package app.superapp.dto

import app.superapp2.SuperAppComponent
import com.google.gson.annotations.SerializedName

/**
 * Only the badge and the call-to-action link may be absent.
 */
data class SuperAppComponentDto(
    @SerializedName("badge")
    val badgeDto: BadgeDto?,
    @SerializedName("description")
    val descriptionDto: String,
    @SerializedName("image")
    val imageDto: String,
    @SerializedName("serviceType")
    val serviceTypeDto: String,
    @SerializedName("status")
    val statusDto: SuperAppComponent.SuperAppComponentStatus,
    @SerializedName("title")
    val titleDto: String,
    @SerializedName("isCoreService")
    val isCoreService: Boolean,
    @SerializedName("callToActionLink")
    val callToActionLink: String?
)
