package app.di

import taxi.tap30.passenger.feature.ride.LineInfoStatus

/** One step of a line ride's progress, as a row of text with its status. */
data class LineInfo(val text: String, val status: LineInfoStatus)
