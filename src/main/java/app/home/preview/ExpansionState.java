/*
 * Names the two states a view can be in: expanded or collapsed.
 */
package app.home.preview;

public enum ExpansionState {
    Expanded,
    Collapsed
}
