package taxi.tap30.api

enum class QuestStatusDto {
    TODO,
    IN_PROGRESS,
    DONE,
    EXPIRED
}
