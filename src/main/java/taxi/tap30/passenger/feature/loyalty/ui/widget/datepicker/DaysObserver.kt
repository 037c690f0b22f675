package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import androidx.lifecycle.Observer

class DaysObserver<T>(private val picker: LocaleBasedDatePicker) : Observer<T> {
    override fun onChanged(it: T) {
        // A null value is ignored; the value is the list of days the picker shows.
        it?.let { picker.updateDays(it as List<Int>) }
    }
}
