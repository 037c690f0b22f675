/*
 * Models what the map label shows: nothing, a plain title with a severity, or a title with a time
 * text, a stage and a severity.
 */
package label

sealed class LabelState(
    open val title: String? = null, open val severityType: LabelSeverity? = null
) {
    object IdleLabel :
        LabelState()

    data class SimpleLabel(
        override val title: String,
        override val severityType: LabelSeverity
    ) : LabelState(title, severityType)

    data class TimeLabel(
        override val title: String, val time: String, val type: LabelStage,
        override val severityType: LabelSeverity
    ) : LabelState(title, severityType)
}
