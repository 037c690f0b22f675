package app.debug

/** The debug server stub, applied right after Koin starts. */
interface DebugStub {
    fun apply()
}
