package app.debug

/** A debug feature switch the application applies while it starts (no-op outside debug builds). */
interface Applyable {
    fun apply()
}
