/*
 * Three verification states: not checked, bypassed, or verified.
 */
package taxi.tap30.passenger.domain.entity;

public enum SsnVerificationStatus {

    NOT_CHECKED,

    BYPASS,

    VERIFIED
}
