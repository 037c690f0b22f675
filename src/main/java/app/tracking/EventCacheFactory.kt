package app.tracking

import app.di.TrackingDependencies
import org.matomo.sdk.Tracker

object EventCacheFactory {

    /**
     * Creates a fully initialized [EventCache] instance using the provided [Tracker].
     *
     * The tracker's Matomo context is handed to [TrackingDependencies], which then supplies
     * the [EventRepository] backing the cache.
     *
     * @param tracker The [Tracker] providing the coroutine scope and context.
     *
     * @return An initialized [EventCache] instance.
     */
    @JvmStatic
    fun create(tracker: Tracker?): EventCache {
        // This must run before eventRepository is read, since that repository comes from this
        // context. A null tracker throws here.
        TrackingDependencies.context = tracker!!.matomo.context
        return DBEventCache(
            DBCache(
                TrackingDependencies.eventRepository,
                tracker.scope,
            ),
        )
    }
}
