/*
 * Holds a version, its download URL and its changelog as one string.
 */
package app.update

import java.io.Serializable

data class ForceUpdateInfo(
    val latestVersionUrl: String,
    val version: String,
    val changelogItem: String
) : Serializable
