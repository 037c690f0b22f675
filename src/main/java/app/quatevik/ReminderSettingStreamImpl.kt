package app.quatevik

import taxi.tap30.passenger.ui.controller.QuateVikReminderSettingScreen
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class ReminderSettingStreamImpl : ReminderSettingStream {
    /**
     * Only subscribers present at a change get it; a later subscriber never gets an earlier result.
     */
    private val subject: PublishSubject<QuateVikReminderSettingScreen.Arguments.OnClickResult> = PublishSubject.create()
    override fun change(data: QuateVikReminderSettingScreen.Arguments.OnClickResult) {
        subject.onNext(data)
    }

    override fun observe(): Observable<QuateVikReminderSettingScreen.Arguments.OnClickResult> = subject
}
