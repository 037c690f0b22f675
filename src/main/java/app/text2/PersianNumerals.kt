package app.text2

import android.os.Build
import android.telephony.PhoneNumberUtils
import app.util2.localePref
import java.util.Locale

class PersianNumerals {
    companion object {
        /**
         * Maps each ASCII digit to its Persian digit. Other characters have no entry.
         */
        private val persianDigits = mapOf(
            '1' to '۱',
            '2' to '۲',
            '3' to '۳',
            '4' to '۴',
            '5' to '۵',
            '6' to '۶',
            '7' to '۷',
            '8' to '۸',
            '9' to '۹',
            '0' to '۰',
        )

        val charMap: Map<Char, Char>
            get() =  persianDigits

        /**
         * The numbers 1 to 9 get fixed words. Any other value becomes its persianizeNum digits
         * followed by a suffix, so 12 gives ۱۲ with that suffix.
         */
        fun persianOrdinal(num: Int): String {
            return when (num) {
                1 -> "اول"
                2 -> "دوم"
                3 -> "سوم"
                4 -> "چهارم"
                5 -> "پنجم"
                6 -> "ششم"
                7 -> "هفتم"
                8 -> "هشتم"
                9 -> "نهم"
                else -> "${persianizeNum(num)}-اُم"
            }
        }

        /**
         * Uses the same scheme as persianOrdinal but with its own words for 1 to 9. Other values
         * reuse the same digits-plus-suffix form.
         */
        fun azariOrdinal(num: Int): String {
            return when (num) {
                1 -> "بیرینجی"
                2 -> "ایکیمینجی"
                3 -> "اوچومونجو"
                4 -> "دوردومونجو"
                5 -> "بئشیمینجی"
                6 -> "آلتیمینجی"
                7 -> "یدیمینجی"
                8 -> "سئگیزمینجی"
                9 -> "دوگوزومنجو"
                else -> "${persianizeNum(num)}-اُم"
            }
        }

        /**
         * Values 1 to 13 are spelled out; any other value gets digits plus an "st", "nd", "rd" or
         * "th" suffix.
         */
        fun englishOrdinal(num: Int): String {
            return when (num) {
                1 -> "first"
                2 -> "second"
                3 -> "third"
                4 -> "fourth"
                5 -> "fifth"
                6 -> "sixth"
                7 -> "seventh"
                8 -> "eighth"
                9 -> "ninth"
                10 -> "tenth"
                11 -> "eleventh"
                12 -> "twelfth"
                13 -> "thirteenth"
                else -> "$num" + when {
                    // This check comes first so that 11, 12 and 13 within each hundred take th.
                    // For example, 112 gives 112th, while 121 gives 121st and 22 gives 22nd.
                    num % 100 in 11..13 -> "th"
                    num % 10 == 1 -> "st"
                    num % 10 == 2 -> "nd"
                    num % 10 == 3 -> "rd"
                    else -> "th"
                }
            }
        }

        /**
         * Looks up each character of the decimal form in charMap, so 305 becomes ۳۰۵.
         */
        fun persianizeNum(number: Int): String {
            return StringBuilder().run {
                for (c in number.toString()) {
                    append(charMap[c])
                }
                toString()
            }
        }

        fun persianizeNumericalString(numberStr: String): String {
            // On failure, fall back to the unchanged input.
            return kotlin.runCatching {
                StringBuilder().run {
                    for (c in numberStr) {
                        // Characters without a mapping, such as dashes or spaces, are kept as they
                        // are, so 12-34 becomes ۱۲-۳۴.
                        append(charMap[c] ?: c)
                    }
                    toString()
                }
            }.getOrElse { numberStr }
        }

        @Suppress("DEPRECATION")
        fun persianizePhoneNumber(phoneNumber: String): CharSequence {
            // Digits are converted only after formatting, so the formatter always sees the input's
            // original characters.
            // formatNumber gives null for a number it cannot format; that number is shown as it is.
            val intlNumber: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The US country code sets the formatting rules.
                PhoneNumberUtils.formatNumber(phoneNumber, Locale.US.country)
            } else {
                PhoneNumberUtils.formatNumber(phoneNumber)
            } ?: phoneNumber
            return persianizeNumericalString(intlNumber)
        }

        fun getOrdinal(num: Int): String {
            // Reads the locale code from the localePref delegate on each call, then passes it to
            // the two-argument overload.
            val currentLocale by localePref()
            return getOrdinal(num, currentLocale)
        }

        /**
         * fa and ar both use persianOrdinal, iw uses azariOrdinal, and every other code uses
         * englishOrdinal.
         */
        fun getOrdinal(num: Int, locale: String) = when (locale) {
            "fa" -> persianOrdinal(num)
            "ar" -> persianOrdinal(num)
            "iw" -> azariOrdinal(num)
            else -> englishOrdinal(num)
        }

        fun isMarketUrl(urlString: String?): Boolean {
            // check if the url starts with "market://"
            val chars = "market://"
            if (urlString != null) {
                if (urlString.length > 9) {
                    val first9 = urlString.substring(0, 9)
                    return first9.equals(chars, ignoreCase = true)
                }
                return false
            }
            return false
        }
    }
}
