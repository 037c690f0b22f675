/*
 * Three values, REQUIRED, NOT_REQUIRED and OPTIONAL, matched by constant name.
 */
package taxi.tap30.api

enum class RideOptionalityDto {
    REQUIRED,
    NOT_REQUIRED,
    OPTIONAL
}
