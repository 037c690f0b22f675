package app.quatevik

import io.reactivex.Observable
import taxi.tap30.passenger.ui.controller.QuateVikReminderSettingScreen

/** Hands the reminder setting screen's result to the screen that opened it. */
interface ReminderSettingStream {
    fun change(data: QuateVikReminderSettingScreen.Arguments.OnClickResult)
    fun observe(): Observable<QuateVikReminderSettingScreen.Arguments.OnClickResult>
}
