package quatevik.viewmodel

import java.util.Calendar

class CalendarClock(
    private val calendar: Calendar
)
