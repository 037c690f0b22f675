/*
 * Declares the direct-debit endpoints for Retrofit. Paths are relative to the client's base URL.
 * Every call suspends and returns the parsed ApiResponse; an HTTP error status throws instead.
 */
package directdebitdata

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistration
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse

/**
 * The contract is a single resource at one path. GET reads it, POST creates it, PATCH changes it
 * and DELETE removes it, while its on/off switch sits under /status.
 */
interface DirectDebitApi {
    /**
     * Sends the phone number and national code, and returns the registration the confirm call
     * follows up.
     */
    @POST("v1/direct-debit/register")
    suspend fun register(@Body request: RegisterDirectDebitRequestDto): ApiResponse<DirectDebitRegistration>

    /**
     * Takes both codes the passenger enters to finish a registration.
     */
    @POST("v1/direct-debit/confirm")
    suspend fun confirm(@Body request: ConfirmDirectDebitRequestDto): ApiResponse<VoidDto>

    @GET("v1/direct-debit/contract")
    suspend fun getContract(): ApiResponse<ContractResponseDto>

    @POST("v1/direct-debit/contract")
    suspend fun submitContract(@Body request: SubmitContractRequest): ApiResponse<UpdateContractResponse>

    @PATCH("v1/direct-debit/contract")
    suspend fun updateContract(@Body request: UpdateContractRequest): ApiResponse<UpdateContractResponse>

    @PUT("v1/direct-debit/contract/status")
    suspend fun updateContractStatus(@Body request: ContractStatusRequestDto): ApiResponse<UpdateContractResponse>

    @DELETE("v1/direct-debit/contract")
    suspend fun deleteContract(): ApiResponse<VoidDto>

    /**
     * Charges the given amount through the contract.
     */
    @POST("v1/direct-debit/pay")
    suspend fun pay(@Body request: DirectDebitPayRequestDto): ApiResponse<VoidDto>
}
