/*
 * Lists three add modes: short, long, or no add at all.
 */
package app.home.preview;

public enum AddMode {
    Short,
    Long,
    NoAdd
}
