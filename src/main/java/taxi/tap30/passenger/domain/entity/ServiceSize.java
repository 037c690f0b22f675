/*
 * Two service sizes, Large and Medium, with nothing else attached.
 */
package taxi.tap30.passenger.domain.entity;

public enum ServiceSize {
    Large, Medium
}
