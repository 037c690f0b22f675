/*
 * Retrofit endpoints for the user's profile, logout, email resend, device info and push token,
 * each a suspend call returning ApiResponse; only the anonymous-call setting returns an RxJava
 * Single instead.
 */
package taxi.tap30.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * The signed-in passenger's own record on the server.
 */
interface UserApi {

    @GET("v2/user/profile")
    suspend fun getProfile(): ApiResponse<UserResponseDto>

    /**
     * A null token leaves the x-authorization header out, because Retrofit skips null header
     * values.
     */
    @POST("v2/user/logout")
    suspend fun logout(@Header("x-authorization") authorizationToken: String?, @Body request: LogoutRequestDto): ApiResponse<VoidDto>

    @POST("v2/user/email/resend")
    suspend fun resendEmailVerification(@Body request: ResendEmailVerificationDto): ApiResponse<VoidDto>

    @POST("v2/user/device")
    suspend fun saveDeviceInfo(@Body request: DeviceInfoRequestDto): ApiResponse<VoidDto>

    @POST("v2/user/fcm")
    suspend fun saveFcmDeviceToken(@Body request: FcmDeviceTokenDto): ApiResponse<VoidDto>

    @PATCH("v2/user/anonymousCall")
    fun updateUserAnonymousCallSetting(@Body request: AnonymousCallSettingDto): Single<ApiResponse<VoidDto>>
}
