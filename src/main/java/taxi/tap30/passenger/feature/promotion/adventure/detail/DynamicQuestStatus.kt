package taxi.tap30.passenger.feature.promotion.adventure.detail

/** How a quest row of a sequential adventure is drawn: the adventure's last quest, or by the quest's own status. */
enum class DynamicQuestStatus {
    FINAL,
    IN_PROGRESS,
    DONE,
    EXPIRED,
}
