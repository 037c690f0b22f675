package app.api.errors

import io.reactivex.Scheduler

/**
 * Gives the scheduler a use case runs its work on.
 */
fun interface AuthProvider {
    fun scheduler(): Scheduler
}
