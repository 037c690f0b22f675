package analytics2

/**
 * Logged once per process start of the main process.
 */
fun getAppOpenEvent(): AnalyticsEvent = AnalyticsEvent("app_open")
