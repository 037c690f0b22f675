/*
 * The status of an Adventure or Quest, as their status fields hold it.
 */
package taxi.tap30.passenger.domain.entity

enum class AdventureStatus {
    TODO,
    IN_PROGRESS,
    DONE,
    EXPIRED
}
