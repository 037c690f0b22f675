/*
 * Decodes force-update info via kotlinx.serialization, reading the latest-version URL from key
 * "url" and the changelog from "changeLog".
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ForceUpdateInfoDto(
    val version: String,
    @SerialName("url") val latestVersionUrl: String,
    @SerialName("changeLog") val changelogItem: String
)
