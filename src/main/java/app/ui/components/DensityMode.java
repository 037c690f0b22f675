/*
 * Density mode enumeration whose only constant is Compact.
 */
package app.ui.components;

public enum DensityMode {
   Compact
}
