package activity.widget2

/** The widget's last shown progress with the time (ms) it was shown; null when none is kept. */
interface GetActivityWidgetLastProgressedStateUseCase {
    fun get(): Pair<Float, Long>?
}

/** Keeps the widget's last shown progress with its time; null clears it. */
interface SetActivityWidgetLastProgressedStateUseCase {
    fun set(lastProgressedState: Pair<Float, Long>?)
}
