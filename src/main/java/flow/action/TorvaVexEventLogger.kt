/*
 * Builds one analytics event that sums up the ride preview services. It records availability and
 * price fields per service, keyed by the service key, plus the user id, the return flag and the
 * waiting time.
 */
package flow.action

import analytics2.log
import app.analytics3.torvaVexGetEvent
import app.usecase.GetCurrentUserId
import garnorel.TorvaVex

class TorvaVexEventLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute(torvaVex: TorvaVex?) {
        // A null preview logs nothing.
        torvaVex?.let {

            val items = ArrayList<Map<String, Any>>()

            // Services that appear in several categories are flattened and deduplicated, so each
            // distinct service adds one map, priced from its first price entry only.
            it.categories.flatMap { category ->
                category.services
            }.distinct().forEach { service ->

                val price = service.prices.firstOrNull()

                // entries without a value are left out of the event
                val item = mapOf(
                    "${service.key}_availability" to service.isAvailable,
                    "${service.key}_price" to price?.passengerShare,
                    "${service.key}_minPrice" to price?.minPrice?.passengerShare,
                    "${service.key}_maxPrice" to price?.maxPrice?.passengerShare,
                    "${service.key}_discount" to price?.discount
                ).filterValues { value ->
                    value != null
                }.mapValues { entry ->
                    entry.value as Any
                }

                // With no prices, the price, minPrice, maxPrice and discount values are all null,
                // so they are dropped from this map.
                items.add(item)
            }

            log(
                torvaVexGetEvent(
                    servicesAttributes = items,
                    userId = getUserIdUseCase.execute(),
                    hasReturn = it.hasReturn,
                    waitingTime = it.waitingTime
                )
            )
        }
    }
}
