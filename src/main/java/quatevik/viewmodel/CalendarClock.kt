package quatevik.viewmodel

import java.util.Calendar
import taxi.tap30.passenger.domain.entity.QuateVikReminder

class CalendarClock(
    private val calendar: Calendar
) {

    /**
     * The reminders that apply to a ride now: those set to always remind, and at night also those
     * set to remind only at night. Night hours (22:00 to 06:00, the calendar's zone) are not given
     * by the code; they are a choice.
     */
    fun map(reminders: List<QuateVikReminder>): List<QuateVikReminder> {
        calendar.timeInMillis = System.currentTimeMillis()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val isNight = hour >= NIGHT_START_HOUR || hour < NIGHT_END_HOUR
        return reminders.filter { it.alwaysRemind || isNight }
    }

    private companion object {
        const val NIGHT_START_HOUR = 22
        const val NIGHT_END_HOUR = 6
    }
}
