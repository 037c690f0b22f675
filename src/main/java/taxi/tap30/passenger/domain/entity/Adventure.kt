package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * A set of quests the passenger works through for rewards; a sequential adventure opens its quests
 * one after another.
 */
data class Adventure(
    val title: String,
    val description: String,
    val reward: UserReward?,
    val quests: List<Quest>,
    val status: AdventureStatus,
    val isSequential: Boolean,
    val completionDescription: String?
) : Serializable

data class Quest(
    val title: String,
    val status: QuestStatus,
    val total: Int,
    val done: Int,
    val conditions: List<String>,
    val startDate: TimeEpoch,
    val endDate: TimeEpoch,
    val reward: UserReward?
) : Serializable
