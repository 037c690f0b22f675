package app.calendar

import java.util.GregorianCalendar

/**
 * A calendar set to a Jalali (Solar Hijri) date and time: the fields are converted to the
 * Gregorian date this calendar holds. Months are zero-based, as in [java.util.Calendar].
 */
class JalaliCalendar(
    year: Int,
    month: Int,
    day: Int,
    hourOfDay: Int = 0,
    minute: Int = 0,
    second: Int = 0,
) : GregorianCalendar() {

    init {
        val gregorian = jalaliToGregorian(JalaliDate(year, month, day))
        set(gregorian.year, gregorian.month, gregorian.date, hourOfDay, minute, second)
        set(MILLISECOND, 0)
    }

    /**
     * A calendar date; [month] is zero-based.
     */
    data class JalaliDate(val year: Int, val month: Int, val date: Int)

    companion object {
        // Jalali years at which the 33-year leap cycle breaks (the astronomical calendar's table).
        private val BREAKS = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178
        )

        private class YearInfo(val leap: Int, val gregorianYear: Int, val march: Int)

        private fun yearInfo(jalaliYear: Int): YearInfo {
            val gregorianYear = jalaliYear + 621
            var leapJ = -14
            var jp = BREAKS[0]
            var jump = 0
            for (i in 1 until BREAKS.size) {
                val jm = BREAKS[i]
                jump = jm - jp
                if (jalaliYear < jm) break
                leapJ += jump / 33 * 8 + jump % 33 / 4
                jp = jm
            }
            var n = jalaliYear - jp
            leapJ += n / 33 * 8 + (n % 33 + 3) / 4
            if (jump % 33 == 4 && jump - n == 4) leapJ += 1
            val leapG = gregorianYear / 4 - (gregorianYear / 100 + 1) * 3 / 4 - 150
            val march = 20 + leapJ - leapG
            if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
            var leap = ((n + 1) % 33 - 1) % 4
            if (leap == -1) leap = 4
            return YearInfo(leap, gregorianYear, march)
        }

        // Julian day number of a Gregorian date (one-based month).
        private fun gregorianToDay(year: Int, month: Int, day: Int): Int {
            var d = (year + (month - 8) / 6 + 100100) * 1461 / 4 + (153 * ((month + 9) % 12) + 2) / 5 + day - 34840408
            d = d - (year + 100100 + (month - 8) / 6) / 100 * 3 / 4 + 752
            return d
        }

        // Gregorian date (one-based month) of a Julian day number.
        private fun dayToGregorian(dayNumber: Int): IntArray {
            var j = 4 * dayNumber + 139361631
            j += (4 * dayNumber + 183187720) / 146097 * 3 / 4 * 4 - 3908
            val i = j % 1461 / 4 * 5 + 308
            val day = i % 153 / 5 + 1
            val month = i / 153 % 12 + 1
            val year = j / 1461 - 100100 + (8 - month) / 6
            return intArrayOf(year, month, day)
        }

        fun isLeapYear(year: Int): Boolean = yearInfo(year).leap == 0

        /**
         * Converts a Gregorian date to the Jalali date of the same day; months are zero-based.
         */
        fun gregorianToJalali(gregorian: JalaliDate): JalaliDate {
            val dayNumber = gregorianToDay(gregorian.year, gregorian.month + 1, gregorian.date)
            val gregorianYear = dayToGregorian(dayNumber)[0]
            var year = gregorianYear - 621
            val info = yearInfo(year)
            var k = dayNumber - gregorianToDay(gregorianYear, 3, info.march)
            if (k >= 0) {
                if (k <= 185) return JalaliDate(year, k / 31, k % 31 + 1)
                k -= 186
            } else {
                year -= 1
                k += 179
                if (info.leap == 1) k += 1
            }
            return JalaliDate(year, 6 + k / 30, k % 30 + 1)
        }

        /**
         * Converts a Jalali date to the Gregorian date of the same day; months are zero-based.
         */
        fun jalaliToGregorian(jalali: JalaliDate): JalaliDate {
            val month = jalali.month + 1
            val info = yearInfo(jalali.year)
            val dayNumber = gregorianToDay(info.gregorianYear, 3, info.march) +
                (month - 1) * 31 - month / 7 * (month - 7) + jalali.date - 1
            val (year, gregorianMonth, day) = dayToGregorian(dayNumber).toList()
            return JalaliDate(year, gregorianMonth - 1, day)
        }
    }
}
