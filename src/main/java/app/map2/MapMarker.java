/*
 * Memberless marker type usable wherever a RouteIndicatorState is expected.
 */
package app.map2;

public final class MapMarker implements RouteIndicatorState {
}
