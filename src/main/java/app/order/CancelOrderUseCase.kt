/*
 * Cancels the order with the given id through the order repository.
 */
package app.order

class CancelOrderUseCase(private val orderRepository: OrderRepository){
    suspend operator fun invoke(id: String){
        orderRepository.cancelOrder(id)
    }
}
