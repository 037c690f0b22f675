/*
 * Supplies a new ServiceCategoryAdapter built with no arguments; neither the scope nor the
 * parameters are read, so it depends on no other binding.
 */
package app.di3

import app.di.ServiceCategoryAdapter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
object ServiceCategoryAdapterDefinition : Lambda<ServiceCategoryAdapter>(2), Function2<Scope, ParametersHolder, ServiceCategoryAdapter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceCategoryAdapter {
        return ServiceCategoryAdapter()
    }
}
