/*
 * Keeps crash reports as one string preference and appends each new report after the tail of the
 * earlier text. submitCrash stamps each report with a Jalali date-time in English digits and adds
 * the stack trace between banner lines. getLatestCrashReport turns a null value into an empty
 * string.
 */
package app.crash

import android.content.Context
import app.network.error.stringPref
import app.util2.toEnglishDigits
import app.util2.toJalaliDateTimeExpression
import taxi.tap30.passenger.domain.entity.TimeEpoch

class CrashReportStore(private val context: Context) : CrashDataStore {

    private var latestCrash: String? by stringPref("LatestCrash", "")

    fun readLatestCrash(): String? {
        return latestCrash
    }

    fun writeLatestCrash(crash: String) {
        latestCrash = crash
    }

    override fun getLatestCrashReport(): String {
        return readLatestCrash() ?: ""
    }

    override fun submitCrash(throwable: Throwable, thread: Thread) {
        writeLatestCrash(
            buildString {
                // only the tail of the earlier reports is kept, so the stored text stays bounded
                append(readLatestCrash()?.takeLast(5000) ?: "")
                // The kept tail is at most 5000 characters, and the new report is added in full.
                // So a 3000-character report gives up to 8000 stored characters.
                append(
                    """
            
            ///////////////////////////////////BEGINNING OF CRASH//////////////////////////////

            Crash Submitted at ${toJalaliDateTimeExpression(TimeEpoch.now(), context).toEnglishDigits()}
            
            ${throwable.stackTraceToString()}
            
            ///////////////////////////////////END OF CRASH///////////////////////////////////
            
        """.trimIndent()
                    )
            }
        )
    }

}
