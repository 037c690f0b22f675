package analytics3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.CompleteRegistrationRequestDto
import taxi.tap30.api.RegisterOrLoginRequestDto
import taxi.tap30.api.RegisterOrLoginResponseDto
import taxi.tap30.api.UserResponseDto

/**
 * Passenger sign-in: asks for a one-time code, confirms it (the access token comes back in a
 * set-cookie header, the refresh token in the body) and completes the registration.
 */
interface RegistrationApi {

    @POST("v2/user")
    suspend fun login(@Body request: RegisterOrLoginRequestDto): ApiResponse<RegisterOrLoginResponseDto>

    @POST("v2/user/confirm")
    suspend fun confirm(@Body request: ConfirmPhoneNumberRequestDto): Response<ApiResponse<ConfirmPhoneNumberResponseDto>>

    @POST("v2/user/register")
    suspend fun completeRegistration(@Body request: CompleteRegistrationRequestDto): ApiResponse<UserResponseDto>
}
