/*
 * Declares the Retrofit calls of the safety feature: reading the share settings, sending the
 * passenger's location, adding or deleting a share contact, switching the share option, and
 * requesting safety. Every call that changes contacts or the option answers with the whole
 * settings, not only the changed part.
 */
package safety

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import safetymodel.AddSafetyContactRequest
import safetymodel.ChangeSafetyContactOptionRequest
import safetymodel.SafetySettingsDto
import safetymodel.SendUserLocationRequest
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.ActiveSafety

interface SafetyApi {
    @GET("v2/safety/share")
    suspend fun getSafetyShareSetting(): ApiResponse<SafetySettingsDto>

    /**
     * The payload type is a nullable Unit, so no data is read from a successful answer.
     */
    @POST("v2/safety/location")
    suspend fun sendUserLocation(@Body request: SendUserLocationRequest): ApiResponse<Unit?>

    @POST("v2/safety/share/contact")
    suspend fun addSafetyContact(@Body request: AddSafetyContactRequest): ApiResponse<SafetySettingsDto>

    /**
     * The contact id is placed in the URL path, so the request has no body.
     */
    @DELETE("v2/safety/share/contact/{contactId}")
    suspend fun deleteSafetyContact(@Path("contactId") contactId: String): ApiResponse<SafetySettingsDto>

    @PUT("v2/safety/share/option")
    suspend fun changeSafetyContactOption(@Body request: ChangeSafetyContactOptionRequest): ApiResponse<SafetySettingsDto>

    /**
     * Sends no body and receives the active safety the server starts.
     */
    @POST("v2/safety")
    suspend fun requestSafety(): ApiResponse<ActiveSafety>
}
