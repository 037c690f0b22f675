package analytics2

import app.tracing.SectionTracer
import app.tracing.Tracer
import org.koin.dsl.module

/**
 * Loaded before the rest so start-up can be traced from the first definition on.
 */
fun performanceModule() = module {
    single<Tracer> { SectionTracer() }
}
