/*
 * Consumer for QR code tracking view model actions that leaves every action without effect.
 */
package taxi.tap30.passenger.ui.controller.ride

import qrcode.QrCodeTrackingViewModel

object NoOpActionConsumer : Function1<QrCodeTrackingViewModel.Action, Unit> {
    // Every action is deliberately ignored.
    override fun invoke(action: QrCodeTrackingViewModel.Action) {
    }
}
