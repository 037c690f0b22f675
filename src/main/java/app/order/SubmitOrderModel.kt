/*
 * Bundles the order token, timeslot, optional package details, sender and receiver for one
 * submission.
 */
package app.order

import app.plate.model.PackageDetails
import app.plate.model.Receiver

data class SubmitOrderModel(
  val orderToken: String,
  val timeslotId: String,
  val packageDetails: PackageDetails?,
  val senderAddress: SenderAddress,
  val receiverAddress: Receiver,
)
