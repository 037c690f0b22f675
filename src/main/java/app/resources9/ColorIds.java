/*
 * Holds one int id, assigned in a static block rather than inline.
 */
package app.resources9;

public final class ColorIds {
    public static final int gray_map;

    static {
        gray_map = 2131886088;
    }
}
