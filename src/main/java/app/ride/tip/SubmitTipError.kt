/*
 * Tip submission failure; any non-null errorCode makes it an input error.
 */
package app.ride.tip

import taxi.tap30.passenger.feature.ride.tip.TipErrorCode

data class SubmitTipError(val errorCode: TipErrorCode?, override val message: String?):Throwable(message){
    val isInputError: Boolean get() = errorCode != null
}
