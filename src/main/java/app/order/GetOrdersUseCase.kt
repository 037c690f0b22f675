/*
 * Fetches one page of orders, passing size on as the repository's page size.
 */
package app.order

class GetOrdersUseCase(private val ordersRepository: OrderRepository) {
    suspend operator fun invoke(page: Int, size: Int): List<Order> {
        return ordersRepository.getOrders(
            page = page,
            pageSize = size
        )
    }
}
