package app.impl

import activity.widget2.GetActivityWidgetLastProgressedStateUseCase
import activity.widget2.SetActivityWidgetLastProgressedStateUseCase

/** Holds the widget's last progress in memory, so a new view model of the same process resumes from it. */
class GetActivityWidgetLastProgressedStateUseCaseImpl :
    GetActivityWidgetLastProgressedStateUseCase, SetActivityWidgetLastProgressedStateUseCase {
    @Volatile
    private var lastProgressedState: Pair<Float, Long>? = null

    override fun get(): Pair<Float, Long>? = lastProgressedState

    override fun set(lastProgressedState: Pair<Float, Long>?) {
        this.lastProgressedState = lastProgressedState
    }
}
