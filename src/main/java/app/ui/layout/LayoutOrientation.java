/*
 * Two-value orientation, horizontal or vertical, that picks a layout's main axis.
 */
package app.ui.layout;

public enum LayoutOrientation {
    Horizontal,
    Vertical
}
