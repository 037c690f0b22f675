/*
 * Holds a driver's name, picture URL, card type and card status for display.
 */
package driver.ui

import app.gallery.DriverCard
import app.gallery.DriverCardStatus

data class DriverInfoUiModel(
    val driverName: String,
    val driverPictureUrl: String,
    val type: DriverCard,
    val status: DriverCardStatus
)
