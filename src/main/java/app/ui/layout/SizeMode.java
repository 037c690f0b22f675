/*
 * Chooses whether a layout wraps its content or expands to fill.
 */
package app.ui.layout;

public enum SizeMode { Wrap, Expand }
