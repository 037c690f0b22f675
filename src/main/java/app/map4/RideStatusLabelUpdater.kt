/*
 * Applies a label state and severity to a ride status label view. Time labels get a title, time
 * and type, and simple labels get only a title.
 */
package app.map4

import label.LabelSeverity
import label.LabelState
import label.LabelState.SimpleLabel
import label.LabelState.TimeLabel
import taxi.tap30.passenger.ui.widget.RideStatusLabelView

internal class RideStatusLabelUpdater(private val state: LabelState,
                                             private val severity: LabelSeverity) : (RideStatusLabelView) -> Unit {
    override fun invoke(view: RideStatusLabelView) {
        when(state){
            is TimeLabel -> view.setTimeLabel(state.title, state.time, state.type, severity)
            is SimpleLabel -> view.setSimpleLabel(state.title, severity)
            // The idle state leaves the view unchanged.
            LabelState.IdleLabel -> {}
        }
    }
}
