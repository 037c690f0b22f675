/*
 * Fulfils EvraLorRepository by calling the injected API's init and mapping the response through
 * toEvraLor.
 */
package app.evralor

import app.startup.EvraLor
import app.startup.EvraLorRepository
import app.startup.toEvraLor

class EvraLorRepositoryOnline(
    private val initAPI: EvraLorApi
) : EvraLorRepository {

    override suspend fun init(): EvraLor {
        return initAPI.init().toEvraLor()
    }

}
