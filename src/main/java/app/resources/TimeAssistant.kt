package app.resources

/**
 * The device clock, behind one class so readers of "now" can be given another clock.
 */
class TimeAssistant {
    val nowMillis: Long
        get() = System.currentTimeMillis()

    val nowSeconds: Long
        get() = nowMillis / 1000
}
