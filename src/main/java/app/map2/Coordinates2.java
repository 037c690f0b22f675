/*
 * Holds one public int; the MapMarker constructor ignores its argument.
 */
package app.map2;

public final class Coordinates2 {
    public int value;

    public Coordinates2() {
    }

    public Coordinates2(final MapMarker marker) {

    }
}
