/*
 * Passes each non-null observed value to the picker, casting it to a list of Year and handing over
 * the plain year numbers.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import androidx.lifecycle.Observer
import app.api.errors.Year

class YearsObserver<T>(private val picker: LocaleBasedDatePicker) : Observer<T> {
    override fun onChanged(it: T) {
        it?.let {
            (it as List<Year>).map { year -> year.value }.let { years ->
                picker.updateYears(years)
            }
        }
    }
}
