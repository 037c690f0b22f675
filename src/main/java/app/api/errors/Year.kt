package app.api.errors

/**
 * A calendar year, Gregorian or Jalali as the date holding it.
 */
data class Year(val value: Int)
