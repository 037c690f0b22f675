package label

/** How a map label is coloured: as ordinary information or as an alert. */
enum class LabelSeverity {
    Normal,
    Alert,
}
