package app.update

/**
 * changelogItem is one String here, not a ChangelogItem with a list.
 */
internal data class ForceUpdateInfo(
    val latestVersionUrl: String,
    val version: String,
    val changelogItem: String
)
