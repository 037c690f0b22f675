package app.state

/**
 * A value that may be absent, such as a countdown that has not started or has run out.
 */
sealed class DataHolder<out T>(open val data: T?)
