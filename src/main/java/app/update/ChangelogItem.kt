/*
 * Holds one version's list of change lines, java.io-Serializable for passing around.
 */
package app.update

import java.io.Serializable

data class ChangelogItem(
    val version: String,
    val changes: List<String>
) : Serializable
