/*
 * Checks that the date picker and getNumberOfDays give each month its day count by the leap-year
 * rules of the Jalali and Gregorian calendars.
 */
package app.loyalty.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.errors.Date
import app.api.errors.JalaliMonth
import app.api.errors.Month
import app.api.errors.Year
import app.network.error.PrefDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerViewModelTest {
    @Test
    fun esfandHasADayMoreInALeapYear() {
        // PrefDelegate is initialised with the application before the view model is built, because
        // the picker reads its calendar from the app's preferences.
        PrefDelegate.init(ApplicationProvider.getApplicationContext<Application>())
        // The app's locale defaults to Persian, so the birth-date picker counts Jalali days.
        val picker = DatePickerViewModel()
        // Esfand of 1399 must list 30 days and Esfand of 1400 must list 29, so the count depends
        // on the year and not only on the month.
        picker.selectDate(Date(Year(1399), JalaliMonth.ESFAND.ordinal, 1))
        assertEquals(30, picker.days.value!!.size)
        picker.selectDate(Date(Year(1400), JalaliMonth.ESFAND.ordinal, 1))
        assertEquals(29, picker.days.value!!.size)
        // Farvardin, a first-half month, gets 31 days in the same year whose Esfand got 29.
        picker.selectDate(Date(Year(1400), JalaliMonth.FARVARDIN.ordinal, 1))
        assertEquals(31, picker.days.value!!.size)
    }

    @Test
    fun februaryFollowsTheGregorianLeapYear() {
        // Gregorian rule: 2024 divides by 4, so it has 29. 2023 does not, so it has 28. 1900
        // divides by 100 but not by 400, so it also has 28.
        assertEquals(29, getNumberOfDays(Year(2024), Month.FEBRUARY))
        assertEquals(28, getNumberOfDays(Year(2023), Month.FEBRUARY))
        assertEquals(28, getNumberOfDays(Year(1900), Month.FEBRUARY))
    }
}
