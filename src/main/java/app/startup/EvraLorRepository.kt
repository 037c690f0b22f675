package app.startup

/**
 * Fetches the start-up settings.
 */
interface EvraLorRepository {
    suspend fun init(): EvraLor
}
