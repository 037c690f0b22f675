/*
 * Supplies the ReferralRepository binding as a new, argument-free ReferralStore; the scope and
 * parameters are left unused.
 */
package app.di5

import repository.ReferralRepository
import data.store.ReferralStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DefaultCacheFactory : Function2<Scope, ParametersHolder, ReferralRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReferralRepository {
        return ReferralStore()
    }
}
