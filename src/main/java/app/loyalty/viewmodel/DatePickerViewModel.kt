/*
 * Holds the year, month and day lists for a date picker. It uses the Gregorian calendar when
 * stringLocale is "en" and the Jalali calendar otherwise. The current month and year are computed
 * lazily once, and the selection starts from them. Selecting a date or a month updates the
 * selection and republishes the day list, so the number of days follows the month and leap years.
 * The year and month lists are built on first read, and reComputeYears replaces the year list.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.errors.Date as CalendarDate
import app.api.errors.CalendarType
import app.api.errors.JalaliMonth
import app.api.errors.Month
import app.api.errors.Year
import app.api.errors.stringLocale
import app.api.errors.toLocaleDate
import app.fenbenix.DefaultStateViewModel
import app.util2.getMonthValue
import app.util2.getYearValue
import taxi.tap30.passenger.domain.entity.TimeEpoch

class DatePickerViewModel : DefaultStateViewModel() {

    private val calendarType = if (stringLocale == "en") {
        CalendarType.Gregorian
    } else {
        CalendarType.Jalali
    }

    @get:JvmName("lazyCurrentMonth")
    private val currentMonth: Int by lazy {
        val timestamp = TimeEpoch.now()
        when (calendarType) {
            CalendarType.Gregorian -> {
                val calendar = java.util.Calendar.getInstance()
                calendar.get(java.util.Calendar.MONTH)
            }
            CalendarType.Jalali -> {
                timestamp.timeMillis.getMonthValue()
            }
        }
    }
    @get:JvmName("lazyCurrentYear")
    private val currentYear: Year by lazy {
        val timestamp = TimeEpoch.now()
        val year = when (calendarType) {
            CalendarType.Gregorian -> {
                val calendar = java.util.Calendar.getInstance()
                calendar.get(java.util.Calendar.YEAR)
            }
            CalendarType.Jalali -> {
                timestamp.timeMillis.getYearValue()
            }
        }
        Year(year)
    }

    /**
     * These initializers must stay below calendarType, because property initializers run in
     * declaration order and the lazy month and year read calendarType.
     */
    private var selectedMonth: Int = getCurrentMonth()
    private var selectedYear: Year = getCurrentYear()

    val years: MutableLiveData<List<Year>> by lazy {
        MutableLiveData(buildYears())
    }
    val monthsIndex: MutableLiveData<List<Int>> by lazy {
        MutableLiveData(computeMonths())
    }

    val days: MutableLiveData<List<Int>> by lazy {
        MutableLiveData(computeDays(selectedMonth, selectedYear))
    }

    private fun computeDays(monthIndex: Int, year: Year): List<Int> {
        val numberOfDays = when (calendarType) {
            CalendarType.Gregorian -> {
                val month = Month.values()[monthIndex]
                getNumberOfDays(year, month)
            }
            CalendarType.Jalali -> {
                // A negative index is clamped to 0 only in this branch. Indexes above 11 still
                // throw in both branches.
                val month = JalaliMonth.values()[if (monthIndex < 0) 0 else monthIndex]
                getNumberOfDays(year, month)
            }
        }

        // For example, February in a leap year gives numberOfDays + 1, which this turns into the
        // list 1 through that count.
        return (1..numberOfDays).toList()
    }

    private fun computeMonths(): List<Int> {
        return (0..11).toList()
    }

    /**
     * Returns count + 1 years in descending order. For example, year 1400 with count 100 gives
     * 1400 down to 1300, because rangeTo includes both ends.
     */
    fun buildYears(year: Year? = null, count: Int = 100): List<Year> {
        val last = year?.value ?: getCurrentYear().value
        return 0.rangeTo(count).map {
            Year(last - it)
        }
    }

    fun getCurrentMonth(): Int = currentMonth

    fun getCurrentYear(): Year = currentYear

    fun setSelectedMonth(month: Int) {
        selectedMonth = month
        reComputeDays(month, selectedYear)
    }

    /**
     * Assigning value directly requires the caller to be on the main thread.
     */
    fun reComputeDays(monthIndex: Int, year: Year) {
        days.value = computeDays(monthIndex, year)
    }

    fun reComputeYears(year: Year? = null, count: Int = 100) {
        years.value = buildYears(year, count)
    }

    fun selectDate(date : CalendarDate){
        // The year must be set before setSelectedMonth, because that call recomputes the days
        // using selectedYear.
        selectedYear = date.year
        setSelectedMonth(date.monthIndex)
    }

    fun selectDate(epoch: TimeEpoch) {
        val date = epoch.toLocaleDate(calendarType)
        selectedYear = date.year
        setSelectedMonth(date.monthIndex)
    }

    companion object
}
