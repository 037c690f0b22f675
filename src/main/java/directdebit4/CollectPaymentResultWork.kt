/*
 * Suspends while routing each payment result from the use case's flow to PaymentResultCollector.
 */
package directdebit4

suspend fun DirectDebitRegistrationViewModel.collectPaymentResultWork() {
    paymentResultUseCase.execute().collect(PaymentResultCollector(this))
}
