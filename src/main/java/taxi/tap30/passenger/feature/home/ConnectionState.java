/*
 * Two connection states, connected or disconnected, with no further data.
 */
package taxi.tap30.passenger.feature.home;

public enum ConnectionState {
    CONNECTED, DISCONNECT
}
