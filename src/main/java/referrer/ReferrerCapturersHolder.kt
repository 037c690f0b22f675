/*
 * Lazily builds one ReferrerCapturers from the two capturer holders on first get and reuses it
 * afterwards.
 */
package referrer

internal object ReferrerCapturersHolder {
    lateinit var instance: ReferrerCapturers

    fun get(): ReferrerCapturers {
        if (!::instance.isInitialized) {
            instance = ReferrerCapturers(
                GooglePlayCapturerHolder.get(),
                HuaweiCapturerHolder.get()
            )
        }
        return instance
    }
}
