/*
 * Enumerates three driver card states, declared in the order Assigned, Arrived, Onboard.
 */
package app.gallery;

public enum DriverCardStatus {
    Assigned,
    Arrived,
    Onboard
}
