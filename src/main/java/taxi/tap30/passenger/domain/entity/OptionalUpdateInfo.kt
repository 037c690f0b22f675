/*
 * An optional app update offer: its version, message, download link, list of changes and a skip
 * count.
 */
package taxi.tap30.passenger.domain.entity

import app.update.ChangelogItem
import java.io.Serializable

data class OptionalUpdateInfo(
    val version: Int,
    val skipCount: Int,
    val message: String,
    val latestVersionUrl: String,
    val changelogItem: List<ChangelogItem>
) : Serializable
