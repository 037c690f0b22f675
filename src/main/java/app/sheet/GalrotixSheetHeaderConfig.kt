/*
 * Sheet header settings; the description is optional and defaults to null when omitted.
 */
package app.sheet

data class SheetHeaderConfig(
    val title: String,
    val hasGrabber: Boolean,
    val description: String? = null
)
