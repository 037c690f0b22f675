package app.quatevik

import taxi.tap30.passenger.ui.controller.QuateVikReminderSettingScreen
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class ReminderSettingStreamImpl : ReminderSettingStream {
    /**
     * Late subscribers get the latest result right away; before the first change they get nothing.
     */
    private val subject: BehaviorSubject<QuateVikReminderSettingScreen.Arguments.OnClickResult> = BehaviorSubject.create()
    override fun change(data: QuateVikReminderSettingScreen.Arguments.OnClickResult) {
        subject.onNext(data)
    }

    override fun observe(): Observable<QuateVikReminderSettingScreen.Arguments.OnClickResult> = subject
}
