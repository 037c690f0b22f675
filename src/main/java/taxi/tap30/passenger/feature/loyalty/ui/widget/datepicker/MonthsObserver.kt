package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import androidx.lifecycle.Observer

class MonthsObserver<T>(private val picker: LocaleBasedDatePicker) : Observer<T> {
    override fun onChanged(it: T) {
        // A null value is ignored; the value is the list of month indexes the picker shows.
        it?.let { picker.updateMonths(it as List<Int>) }
    }
}
