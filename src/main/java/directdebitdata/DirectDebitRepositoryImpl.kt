/*
 * Implements the direct-debit repository on top of the API and publishes results on two flows.
 * Contract reads, updates and status changes all end in a fresh fetch, which emits ContractLoaded
 * on the replaying contract flow, and a delete emits Cleared. Payment results come in from outside
 * through updatePaymentResult and reach collectors through paymentResults.
 */
package directdebitdata

import app.profile.DirectDebitConfig
import directdebit.PaymentResult
import directdebit.toContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import repository.DirectDebitRepository
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistration
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse

/**
 * Direct debit through [DirectDebitApi]. Every fetched or changed contract is published on
 * [state]; a deleted one publishes Cleared.
 */
class DirectDebitRepositoryImpl(private val api: DirectDebitApi) : DirectDebitRepository {
    /**
     * Replays one value, so a new collector at once gets the last published contract state. Before
     * the first fetch or delete there is nothing to replay, and collectors wait.
     */
    private val contractState = MutableSharedFlow<DirectDebitState>(replay = 1)
    /**
     * Starts at null, which paymentResults filters out. Setting null later clears the value
     * without emitting. A StateFlow drops a value equal to the current one, so the same result set
     * twice reaches collectors once.
     */
    private val paymentResult = MutableStateFlow<PaymentResult?>(null)

    override suspend fun register(phoneNumber: String, ssn: String): DirectDebitRegistration =
        api.register(RegisterDirectDebitRequestDto(phoneNumber, ssn)).data

    override suspend fun confirmCode(confirmationCode: String, secondCode: String) {
        api.confirm(ConfirmDirectDebitRequestDto(confirmationCode, secondCode))
    }

    override suspend fun getContract(directDebitConfig: DirectDebitConfig): DirectDebitState? {
        // When there is no contract, it returns null and emits nothing, so the last published
        // state remains.
        val contract = api.getContract().data.contract ?: return null
        return DirectDebitState.ContractLoaded(contract.toContract(directDebitConfig))
            .also { contractState.emit(it) }
    }

    override suspend fun submitContract(submitContractRequest: SubmitContractRequest): SubmitContractResponse =
        api.submitContract(submitContractRequest).data.redirectUrl
            ?.let { SubmitContractResponse.Redirect(it) }
            ?: SubmitContractResponse.Completed

    override suspend fun updateContract(
        updateContractRequest: UpdateContractRequest,
        directDebitConfig: DirectDebitConfig,
    ): UpdateContractResponse =
        api.updateContract(updateContractRequest).data.also { getContract(directDebitConfig) }

    override suspend fun updateContractStatus(
        isEnabled: Boolean,
        directDebitConfig: DirectDebitConfig,
    ): UpdateContractResponse =
        api.updateContractStatus(ContractStatusRequestDto(isEnabled)).data.also { getContract(directDebitConfig) }

    override suspend fun deleteContract() {
        api.deleteContract()
        // Cleared is emitted only after the delete call returns without throwing.
        contractState.emit(DirectDebitState.Cleared)
    }

    override suspend fun pay(amount: Int) {
        api.pay(DirectDebitPayRequestDto(amount))
    }

    override fun state(): Flow<DirectDebitState> = contractState

    override fun paymentResults(): Flow<PaymentResult> = paymentResult.filterNotNull()

    override fun updatePaymentResult(paymentResult: PaymentResult?) {
        this.paymentResult.value = paymentResult
    }
}
