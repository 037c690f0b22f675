/*
 * Loads the details of one order by its id directly from the repository.
 */
package app.order

class GetOrderDetailsUseCase (private val orderRepository: OrderRepository){
    suspend operator fun invoke(id: String): OrderDetails {
        return orderRepository.getOrderDetails(id)
    }
}
