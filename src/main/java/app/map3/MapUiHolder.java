/*
 * Empty class whose only member is its eagerly created singleton.
 */
package app.map3;

public final class MapUiHolder {
    public static final MapUiHolder INSTANCE = new MapUiHolder();
}
