/*
 * Keeps an in-memory list of mock rules, matches OkHttp requests against it, and publishes the
 * list after every change. Each mutator edits the list first and then calls notifyRulesChanged, so
 * subscribers opened through rules() observe the updated contents.
 */
package midera

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import midera.model.MatchResult
import midera.model.MatchedRules
import midera.model.MockRule
import midera.model.NoMatch
import okhttp3.Request

internal class RuleStore {

    internal val rules: MutableList<MockRule> = ArrayList()


    @Suppress("DEPRECATION_ERROR")
    private val rulesSubject = ConflatedBroadcastChannel<List<MockRule>>()

    private fun notifyRulesChanged() {
        // The channel is conflated, so only the latest list is held and a new subscription
        // receives it at once.
        rulesSubject.trySend(rules)
    }

    internal fun addRules(rules: List<MockRule>) {
        this.rules.addAll(rules)
        notifyRulesChanged()
    }

    internal fun clearRules() {
        this.rules.clear()
        notifyRulesChanged()
    }

    /**
     * Keeps matching rules in list order, e.g. rules A, B, C where only B and C match gives
     * MatchedRules([B, C]); no match gives NoMatch.
     */
    internal fun matchRequest(request: Request): MatchResult = with(rules) {
        val matchedRules = map { rule -> rule to rule.match(request) }
            .filter { pair -> pair.second }
            .map { it.first }

        if (matchedRules.isEmpty())
            NoMatch
        else
            MatchedRules(matchedRules)
    }

    internal fun removeRules(rules: List<MockRule>) {
        this.rules.removeAll(rules)
        notifyRulesChanged()
    }

    internal fun rules(): ReceiveChannel<List<MockRule>> {
        return rulesSubject.openSubscription()
    }

    internal fun setRules(rules: List<MockRule>) {
        this.rules.clear()
        this.rules.addAll(rules)
        notifyRulesChanged()
    }

    internal fun updateRule(rule: MockRule) {
        synchronized(rules) {
            // Replacement is by ruleId; an unknown id leaves the list unchanged, yet subscribers
            // are still notified below.
            val index = rules.indexOfFirst {
                it.ruleId == rule.ruleId
            }
            if (index >= 0) {
                rules[index] = rule
            }
        }

        notifyRulesChanged()
    }
}
