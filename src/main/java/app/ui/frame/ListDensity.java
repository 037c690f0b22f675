/*
 * Two density values, Standard and Compact, with ordinals 0 and 1.
 */
package app.ui.frame;

public enum ListDensity {
    Standard,
    Compact
}
