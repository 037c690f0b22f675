package app.tracing

import androidx.core.os.TraceCompat

/**
 * Records each trace as an asynchronous system trace section under its name.
 */
class SectionTracer : Tracer {
    private val started = mutableSetOf<String>()

    @Synchronized
    override fun startTrace(traceName: String) {
        if (started.add(traceName)) TraceCompat.beginAsyncSection(traceName, traceName.hashCode())
    }

    @Synchronized
    override fun stopTrace(traceName: String) {
        if (started.remove(traceName)) TraceCompat.endAsyncSection(traceName, traceName.hashCode())
    }
}
