package app.evralor

import retrofit2.http.GET

/**
 * Start-up settings of the super-app pack: call-centre number, polling period, block flag and
 * server time.
 */
interface EvraLorApi {
    @GET("v1/init")
    suspend fun init(): EvraLorDto
}
