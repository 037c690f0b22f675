/*
 * Five ticket statuses, read by Gson from their constant names.
 */
package taxi.tap30.api

enum class StatusDto {
    NEW,
    PENDING,
    IN_PROGRESS,
    REOPENED,
    CLOSED
}
