/*
 * Chooses between the redesigned and the legacy in-ride screen variants.
 */
package taxi.tap30.passenger.domain.entity;

public enum InRideScreenType {

    Redesigned,

    Legacy
}
