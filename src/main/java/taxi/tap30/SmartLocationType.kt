/*
 * Kind of a SmartLocation, also sent with suggestion feedback.
 */
package taxi.tap30

enum class SmartLocationType {
    FAVORITE,
    DESTINATION,
    SUGGESTION
}
