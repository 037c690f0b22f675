/*
 * Updates the widget for a mode given as a string.
 */
package widgetmode

interface WidgetModeRepository {
    fun updateWidget(mode: String)
}
