package app.di3

import app.workers.AppWorkerFactory
import kotlin.jvm.internal.Lambda
import parameters.ParametersHolder
import org.koin.core.scope.Scope
import coroutine.future.s_2

// Koin `factory` definition.
class WorkerFactoryDefinition : Lambda<s_2>(2), Function2<Scope, ParametersHolder, s_2> {

    /**
     * Returns an AppWorkerFactory typed as s_2; a new instance is built on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): s_2 =
        AppWorkerFactory()

    companion object {
        @JvmField
        val INSTANCE = WorkerFactoryDefinition()
    }
}
