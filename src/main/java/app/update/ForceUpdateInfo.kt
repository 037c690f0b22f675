package app.update

/**
 * changelogItem is one String here, not a ChangelogItem with a list.
 */
data class ForceUpdateInfo(
    val latestVersionUrl: String,
    val version: String,
    val changelogItem: String
)
