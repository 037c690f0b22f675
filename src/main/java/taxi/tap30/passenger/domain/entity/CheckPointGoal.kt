/*
 * Whether a CheckPoint is where its ride's passengers are picked up or dropped off.
 */
package taxi.tap30.passenger.domain.entity

enum class CheckPointGoal {
    PICKUP,
    DROP
}
