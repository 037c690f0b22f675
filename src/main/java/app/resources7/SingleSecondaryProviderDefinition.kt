package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.data.PersonInfoStoreImpl
import person.info.PersonInfoStore

internal object SingleSecondaryProviderDefinition : Function2<Scope, ParametersHolder, PersonInfoStore> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonInfoStore {
        // Creates the person info store directly; it takes nothing from the scope.
        return PersonInfoStoreImpl()
    }

}
