/*
 * Provides NextStepProvider as a UserNextStepProvider built from the scope's UserRepository and
 * AccountManager2, passed in that positional order; parameters are ignored.
 */
package app.di3

import app.account.AccountManager2
import app.appcontext.NextStepProvider
import app.nextstep.UserNextStepProvider
import app.passenger.ride.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NextStepProviderDefinition: Function2<Scope, ParametersHolder, NextStepProvider> =
    lambda@{ scope, _ ->
        UserNextStepProvider(
            scope.get(UserRepository::class, null, null),
            scope.get(AccountManager2::class, null, null),
        )
    }
