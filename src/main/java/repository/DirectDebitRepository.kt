package repository

import app.profile.DirectDebitConfig
import directdebit.PaymentResult
import kotlinx.coroutines.flow.Flow
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistration
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse

/**
 * The passenger's direct-debit registration and contract. [state] follows the contract as it is
 * fetched, changed or deleted; [paymentResults] gives each stored payment result.
 */
interface DirectDebitRepository {
    suspend fun register(phoneNumber: String, ssn: String): DirectDebitRegistration

    suspend fun confirmCode(confirmationCode: String, secondCode: String)

    /** The contract, or null when the passenger has none. */
    suspend fun getContract(directDebitConfig: DirectDebitConfig): DirectDebitState?

    suspend fun submitContract(submitContractRequest: SubmitContractRequest): SubmitContractResponse

    suspend fun updateContract(
        updateContractRequest: UpdateContractRequest,
        directDebitConfig: DirectDebitConfig,
    ): UpdateContractResponse

    suspend fun updateContractStatus(isEnabled: Boolean, directDebitConfig: DirectDebitConfig): UpdateContractResponse

    suspend fun deleteContract()

    suspend fun pay(amount: Int)

    fun state(): Flow<DirectDebitState>

    fun paymentResults(): Flow<PaymentResult>

    fun updatePaymentResult(paymentResult: PaymentResult?)
}
