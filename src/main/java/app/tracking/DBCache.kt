/*
 * Stores order-status events in an event repository, converting them to DTOs and back. Only cache
 * runs asynchronously in the given scope. The other calls hit the repository directly, so an
 * uncache made right after cache may miss that insert.
 */
package app.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DBCache(
    private val eventRepository: EventRepository,
    private val scope: CoroutineScope,
) {

    fun cache(toCache: List<GeneralOrderStatus>) {
        scope.launch {
            eventRepository.insert(toCache.map { it.toEventDto() })
        }
    }

    fun isEmpty(): Boolean {
        return eventRepository.isEmpty()
    }

    fun remove(events: List<GeneralOrderStatus>) {
        eventRepository.delete(events.map { it.toEventDto() })
    }

    fun uncache(): List<GeneralOrderStatus> {
        return eventRepository.getAllEvents().map { it.toEvent() }
    }
}
