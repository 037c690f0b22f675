/*
 * Provides the CrashDataStore binding as a CrashReportStore built over the scope's Context.
 */
package app.di3

import android.content.Context
import app.crash.CrashDataStore
import app.crash.CrashReportStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class CrashDataStoreDefinition : Lambda<CrashDataStore>(2), Function2<Scope, ParametersHolder, CrashDataStore> {

    /**
     * CrashReportStore is a subtype of CrashDataStore, so callers see only the interface, and
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CrashDataStore =
        CrashReportStore(scope.get<Context>(Context::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = CrashDataStoreDefinition()
    }
}
