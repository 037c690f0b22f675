package app.di3

import app.workers.WorkerFactory as AppWorkerFactory
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.work.WorkerFactory

// Koin `factory` definition.
class WorkerFactoryDefinition : Lambda<WorkerFactory>(2), Function2<Scope, ParametersHolder, WorkerFactory> {

    /**
     * Returns an AppWorkerFactory typed as WorkerFactory; a new instance is built on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkerFactory =
        AppWorkerFactory()

    companion object {
        @JvmField
        val INSTANCE = WorkerFactoryDefinition()
    }
}
