/*
 * Suspends while routing each contract state from the use case's flow to ContractStateCollector.
 */
package directdebit4

suspend fun DirectDebitRegistrationViewModel.collectContractStateWork() {
    contractStateUseCase.execute().collect(ContractStateCollector(this))
}
