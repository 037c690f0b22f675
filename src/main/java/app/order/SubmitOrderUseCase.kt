/*
 * Builds a SubmitOrderModel from raw order inputs and hands it to the repository, returning the
 * repository's result unchanged.
 */
package app.order

import app.plate.model.Address
import app.plate.model.PackageDetails
import app.plate.model.Receiver

class SubmitOrderUseCase(
  private val orderRepository: OrderRepository,
) {
  suspend operator fun invoke(
    orderToken: String,
    timeslotId: String,
    description: String?,
    location: Address,
    receiver: Receiver,
  ): SubmitOrderResult {
    // A null description gives null package details, not a PackageDetails with empty text.
    val packageDetails = description?.let { PackageDetails(it) }
    val senderAddress = SenderAddress(location)
    return orderRepository.submitOrder(
      SubmitOrderModel(
        orderToken,
        timeslotId,
        packageDetails,
        senderAddress,
        receiver
      )
    )
  }
}
