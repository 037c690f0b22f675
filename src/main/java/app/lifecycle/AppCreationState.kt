package app.lifecycle

/**
 * Whether the application's onCreate has run in this process, so code that may run earlier knows
 * when Koin definitions can be used.
 */
object AppCreationState {
    @Volatile
    private var appCreated = false

    fun setAppCreated(created: Boolean) {
        appCreated = created
    }

    fun isAppCreated(): Boolean = appCreated
}
