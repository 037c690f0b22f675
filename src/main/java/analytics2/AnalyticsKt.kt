/*
 * Gives Kotlin and Java callers short entry points that forward to Analytics2.
 */
@file:JvmName("AnalyticsKt")

package analytics2

@JvmName("logEvent")
fun AnalyticsEvent.log() = Analytics2.log(this)

fun log(event: AnalyticsEvent) = Analytics2.log(event)

fun Exception.report() = Analytics2.report(this)

fun AnalyticsScreenEvent.log() = Analytics2.logScreen(this)
