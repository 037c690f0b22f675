package app.map2;

/**
 * Marker type of this package's map markers ({@link MapMarker}); it declares no members.
 */
public interface RouteIndicatorState {
}
