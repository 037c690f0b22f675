/*
 * Three error kinds, with Other covering any case not named.
 */
package taxi.tap30.passenger.domain.entity;

public enum ShahkarErrorType {

    SsnNotMatched,

    ShahkarCommunication,

    Other
}
