/*
 * Supplies a SosDataSetter wrapping the SosDataStore resolved from the scope; the store is looked
 * up by type alone and the injection parameters are unused.
 */
package app.di3

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sos.SosDataSetter
import sos.SosDataStore

@Suppress("ClassName")
object WrapperFactoryDefinition : Lambda<SosDataSetter>(2), Function2<Scope, ParametersHolder, SosDataSetter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SosDataSetter {
        return SosDataSetter(scope.get(SosDataStore::class, null, null))
    }
}
