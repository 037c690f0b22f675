/*
 * Same version-and-changes shape as ChangelogItem, declared for kotlinx.serialization and kept
 * internal.
 */
package app.update

import kotlinx.serialization.Serializable

@Serializable
internal data class ChangelogItemDto(
    val version: String,
    val changes: List<String>
)
