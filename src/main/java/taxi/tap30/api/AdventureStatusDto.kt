/*
 * The four states an adventure's status field can take.
 */
package taxi.tap30.api

enum class AdventureStatusDto {
    TODO,
    IN_PROGRESS,
    DONE,
    EXPIRED
}
