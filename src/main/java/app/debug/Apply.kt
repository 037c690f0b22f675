package app.debug

/** A debug setting the application applies while it starts (no-op outside debug builds). */
interface Apply {
    fun apply()
}
