package app.plate;

/**
 * Represents different size classes.
 */
public enum SizeClass { Medium, Large; }
