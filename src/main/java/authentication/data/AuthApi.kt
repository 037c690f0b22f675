package authentication.data

import app.util.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The super-app pack's own session: a pack token traded for the passenger's token, and the pack
 * user's profile.
 */
interface AuthApi {
    @GET("v1/auth/token/{passengerToken}")
    suspend fun getTokenByPassengerToken(@Path("passengerToken") passengerToken: String): ApiResponse<GetTokenByCabTokenResponseDto>

    @GET("v1/user/profile")
    suspend fun getProfile(): ApiResponse<UserResponseDto>

    @PUT("v1/user/profile")
    suspend fun updateUser(@Body request: UpdateUserDto): ApiResponse<UserResponseDto>
}
