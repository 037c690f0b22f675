/*
 * Calendar-neutral day value holding either a Gregorian or Jalali date.
 */
package app.api.errors

data class Date(val year: Year, val monthIndex: Int, val day: Int)
