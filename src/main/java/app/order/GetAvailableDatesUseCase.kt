/*
 * Fetches the available dates from the repository and maps them to AvailableDates.
 */
package app.order

class GetAvailableDatesUseCase(private val orderRepository: OrderRepository) {
    suspend operator fun invoke(): AvailableDates {
        return orderRepository.getAvailableDates().toAvailableDate()
    }
}
