/*
 * Shows a bottom sheet where the user picks a birth date and, on confirm, writes it to the sign-up
 * view model shared with the host. When the view is created, it first shows the stored date in the
 * label. It then subscribes observers that pass the date view model's days, months and years to
 * the picker. Last, it wires the day, month and year callbacks and preselects either the stored
 * date or a -1 placeholder. A month or year change asks the date view model to recompute the days,
 * and every change refreshes the label, which enables confirm only when no date part is -1.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.errors.Date
import app.api.errors.CalendarType
import app.api.errors.Year
import app.api.errors.stringLocale
import app.api.errors.toLocaleDate
import loyalty.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.loyalty.faq.toDayMonthYearFormat
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.DialogLoyaltyDatepickerBinding
import app.loyalty.viewmodel.DatePickerViewModel
import app.loyalty.viewmodel.SignUpViewModel

class LoyaltyBirthDatePickerDialog : BaseBottomSheetDialogFragment(R.layout.dialog_loyalty_datepicker) {

    private val datePickerViewModel by viewModel<DatePickerViewModel>()
    private val signUpViewModel by sharedViewModel<SignUpViewModel>()
    /**
     * Gregorian is used only when the locale string is "en"; any other locale gets Jalali, and
     * stored epochs are converted into this calendar before display.
     */
    private val calendarType = if (stringLocale == "en") CalendarType.Gregorian else CalendarType.Jalali
    private val viewBinding: DialogLoyaltyDatepickerBinding by viewBound {
        DialogLoyaltyDatepickerBinding.bind(
            it
        )
    }

    override var isFixedSize = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val localeBasedDatePicker = viewBinding.datePickerLayout.localeBasedDatePicker
        val birthDateTextView = viewBinding.datePickerLayout.BirthDateTextView
        setupDatePicker(localeBasedDatePicker, birthDateTextView)
        viewBinding.datePickerLayout.ConfirmBirthDateButton.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // A null selection makes the click do nothing, so the dialog stays open and the shared
        // birth date is left unchanged.
        viewBinding.datePickerLayout.localeBasedDatePicker.selectedTimeEpoch?.let {
            signUpViewModel.selectedBirthDate.value = it
            dismiss()
        }
    }

    private fun setupDatePicker(datePicker: LocaleBasedDatePicker, textView: TextView) {
        // Passing null makes the label fall back to the birth date already held by the shared view
        // model; with none stored, the label and button are not touched.
        updateBirthDateText(textView, null)
        observeDatePicker(datePicker)
        bindDatePicker(datePicker, textView)
    }

    private fun bindDatePicker(
        datePicker: LocaleBasedDatePicker,
        datePickerTextView: TextView
    ) {
        // Converts the stored epoch into a date in the locale-chosen calendar; this is null until
        // a birth date has been confirmed.
        val selectedTimeEpoch = signUpViewModel.selectedBirthDate.value?.let {
            it.toLocaleDate(
                calendarType
            )
        }
        // With a stored date, both the view model and the picker are seeded with it, and the
        // callbacks fall back to its year or month while the picker's other part is still null.
        selectedTimeEpoch?.let { selectedDate ->
            datePickerViewModel.selectDate(
                Date(
                    Year(selectedDate.year.value),
                    selectedDate.monthIndex,
                    selectedDate.day
                )
            )
            datePicker.setUpDayPicker(datePickerViewModel.days.value) {
                updateBirthDateText(
                    datePickerTextView,
                    datePicker.selectedDate
                )
            }
            // Days depend on both month and year, so a month change recomputes them with the
            // picker's current year or, if that is null, the stored year.
            datePicker.setUpMonthPicker(datePickerViewModel.monthsIndex.value, {
                datePickerViewModel.reComputeDays(
                    it.value, datePicker.selectedYear
                        ?: selectedDate.year
                )
                updateBirthDateText(datePickerTextView, datePicker.selectedDate)
            })
            // Year entities are unwrapped to their numeric values because the picker takes plain
            // numbers.
            datePicker.setUpYearPicker(datePickerViewModel.years.value?.map { it.value },
                {
                    datePickerViewModel.reComputeDays(
                        datePicker.selectedMonthIndex
                            ?: selectedDate.monthIndex, Year(it.value)
                    )
                    updateBirthDateText(datePickerTextView, datePicker.selectedDate)
                }
            )
            // Selection comes last, after each part has its values and its change listener.
            datePicker.selectDate(
                Date(
                    Year(selectedDate.year.value),
                    selectedDate.monthIndex,
                    selectedDate.day
                )
            )
        } ?: run {
            // -1 marks a date part that has not been selected yet
            datePickerViewModel.selectDate(Date(Year(-1), -1, -1))
            // Without a stored date, the same setup runs with -1 as the year, month and day,
            // matching the not-selected marker checked in updateBirthDateText.
            datePicker.setUpDayPicker(datePickerViewModel.days.value) {
                updateBirthDateText(datePickerTextView, datePicker.selectedDate)
            }
            datePicker.setUpMonthPicker(datePickerViewModel.monthsIndex.value, {
                // Falls back to year -1, the unselected marker, when the picker has no year yet.
                datePickerViewModel.reComputeDays(
                    it.value, datePicker.selectedYear
                        ?: Date(Year(-1), -1, -1).year
                )
                updateBirthDateText(datePickerTextView, datePicker.selectedDate)
            })
            datePicker.setUpYearPicker(datePickerViewModel.years.value?.map { it.value },
                {
                    datePickerViewModel.reComputeDays(
                        datePicker.selectedMonthIndex
                            ?: Date(Year(-1), -1, -1).monthIndex, Year(it.value)
                    )
                    updateBirthDateText(datePickerTextView, datePicker.selectedDate)
                }
            )
            datePicker.selectDate(Date(Year(-1), -1, -1))
            // Disabled here explicitly because the earlier updateBirthDateText call found no
            // stored date and left the button state untouched.
            viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(false)
        }
    }

    private fun observeDatePicker(datePicker: LocaleBasedDatePicker) {
        datePickerViewModel.days.observe(this, DaysObserver(datePicker))
        datePickerViewModel.monthsIndex.observe(this, MonthsObserver(datePicker))
        datePickerViewModel.years.observe(this, YearsObserver(datePicker))
    }

    /**
     * A null selectedDay means the stored birth date is shown instead. Any -1 part produces the
     * not-selected text and disables confirm, so only a fully chosen date can be confirmed; for
     * example, a month index of -1 with a valid day and year still shows the not-selected string.
     */
    private fun updateBirthDateText(textView: TextView, selectedDay: Date?) {
        val selectedBirthDate = if (selectedDay == null)
            signUpViewModel.selectedBirthDate.value?.toLocaleDate(calendarType)
        else {
            selectedDay
        }
        selectedBirthDate?.let {
            if (it.day == -1 || it.year == Year(-1) || it.monthIndex == -1) {
                textView.text = getString(R.string.not_selected_date)
                viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(false)
            } else {
                textView.text = it.toDayMonthYearFormat(requireContext())
                viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(true)
            }
        }
    }
}
