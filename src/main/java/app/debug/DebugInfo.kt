package app.debug

/** Debug information about the running application. */
interface DebugInfo
