/*
 * Wraps an Address as the sender's location for order submission.
 */
package app.order

import app.plate.model.Address

data class SenderAddress(
  val location: Address,
)
