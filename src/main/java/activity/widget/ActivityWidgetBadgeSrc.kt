/*
 * Holds a green and a red badge Int, either of which may be null, plus a loading flag.
 */
package activity.widget

data class ActivityWidgetBadgeSrc(
    val greenBadgeSrc: Int?,
    val redBadgeSrc: Int?,
    val isLoading: Boolean
)
