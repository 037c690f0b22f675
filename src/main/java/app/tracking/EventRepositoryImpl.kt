/*
 * Implements the event repository by forwarding each call to the event DAO. The repository counts
 * as empty when the row count is zero. Only the list insert suspends, and the other calls are
 * ordinary functions.
 */
package app.tracking

class EventRepositoryImpl(private val eventDao: EventDao): EventRepository {

    override fun delete(event: EventDto) {
        eventDao.delete(event)
    }

    override fun getAllEvents(): List<EventDto> {
        return eventDao.getAll()
    }

    override fun insert(event: EventDto) {
        eventDao.insert(event)
    }

    override fun isEmpty(): Boolean {
        return eventDao.count() == 0
    }
    override fun delete(events: List<EventDto>) {
        eventDao.delete(events)
    }

    override suspend fun insert(list: List<EventDto>) {
        eventDao.insert(list)
    }
}
