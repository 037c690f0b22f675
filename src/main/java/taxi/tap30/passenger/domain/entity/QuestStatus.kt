/*
 * The states a quest can be in, from not started through done or expired.
 */
package taxi.tap30.passenger.domain.entity

enum class QuestStatus {
    TODO,
    IN_PROGRESS,
    DONE,
    EXPIRED
}
