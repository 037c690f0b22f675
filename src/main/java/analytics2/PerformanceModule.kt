package analytics2

import app.analytics2.MetricaTracker
import app.tracing.SectionTracer
import app.tracing.Tracer
import app.webengage.WebEngageTracker
import matomo.MatomoAgent
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Loaded before the rest so start-up can be traced from the first definition on; it also holds the
 * agents Analytics2 hands events to and the Embrace start the application runs at the end of onCreate.
 */
fun performanceModule() = module {
    single<Tracer> { SectionTracer() }
    single { StartEmbraceUseCase(get(), get()) }
    single { MatomoAgent() }
    single { WebEngageTracker(androidApplication()) }
    single { MetricaTracker(androidApplication()) }
}
