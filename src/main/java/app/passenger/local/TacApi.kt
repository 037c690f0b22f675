/*
 * Retrofit POST that sends the user's terms-and-conditions approval and returns no body.
 */
package app.passenger.local

import app.startup2.ApproveTacRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

interface TacApi {
    @POST("v2/user/tac")
    suspend fun approveTac(@Body request: ApproveTacRequestDto)
}
