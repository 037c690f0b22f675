/*
 * Names which home selection screen to open: destination or origin.
 */
package taxi.tap30.passenger.feature.home;

public enum HomeScreenTarget {
    SelectDestinationScreen, SelectOriginScreen
}
