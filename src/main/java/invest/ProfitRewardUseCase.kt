package invest

import analytics2.AnalyticsEvent
import analytics2.log

/**
 * Logs the passenger's actions on the profit and withdraw screens.
 */
class ProfitRewardUseCase {
    fun execute(arguments: InvestAnalyticEvent) {
        log(AnalyticsEvent(arguments.eventName))
    }
}
