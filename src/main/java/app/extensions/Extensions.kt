/*
 * Coroutine and formatting helpers: a periodic countdown, Persian minute/second labels, time-boxed
 * Flow collection and a phone-number pattern.
 */
package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.launchPeriodicAsync(
    duration: Long,
    interval: Long = 1000,
    action: (remaining:Long, progress: Float, termination:Boolean) -> Unit
) = launch {

    var res = 0L
    val full = duration

    while (isActive)
        if (res < full) {
            res += interval

            // Progress is reported before each wait: duration 3000 and interval 1000 first yield
            // remaining 2000 and progress about 0.33.
            action((full - res), (res.toFloat()/full), (full - res) == 0L)

            delay(interval)
        }
        else
        {
            action(0L, 1f, true)

            cancel()
        }
}

fun millisToPersianTimeExpression(duration:Long) = with(duration/1000) {
    // Integer division: 125000 ms gives 125 s, which prints as 2 minutes; 60 s or less prints as
    // seconds.
    if (this > 60) "${this/60} دقیقه " else "${this} ثانیه "
}

fun toPersianTimeExpression(duration:Long) = with(duration) {
   if (this > 60) "${this/60} دقیقه " else "${this} ثانیه "
}

//create extension function for list processing
suspend fun <T> Flow<T>.toListWithTimeout(timeout: Long = 1000L):List<T>
{
    // coroutineScope returns only after both children finish, so the list comes back once the
    // timeout delay has run out.
    return  coroutineScope {

        val list = ArrayList<T>()

        val bgScope = launch {
            collect { list.add(it); }
        }

        launch {
            delay(timeout)

            bgScope.cancel()
        }

        return@coroutineScope list
    }
}

fun String.validatePhoneNumber() =
    Regex("((09)|(9)|(\\+989)).[0-9]{8}$").matches(this)
