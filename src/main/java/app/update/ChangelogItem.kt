package app.update

/**
 * Version entry with its list of change lines, mirroring ChangelogItemDto field for field.
 */
data class ChangelogItem(
    val version: String,
    val changes: List<String>
)
