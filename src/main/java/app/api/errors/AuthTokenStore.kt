package app.api.errors

import io.reactivex.Scheduler

/**
 * Gives the scheduler a use case delivers its result on.
 */
fun interface AuthTokenStore {
    fun scheduler(): Scheduler
}
