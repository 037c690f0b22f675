/*
 * Creates a GetTip use case from the scope's TipRepository and TipDataStore, the same two sources
 * CancelTipDefinition passes first.
 */
package app.di3

import app.ride.tip.TipRepository
import tip.TipDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetTip

internal val GetTipDefinition: Function2<Scope, ParametersHolder, GetTip> =
    lambda@{ scope, _ ->
        GetTip(
            scope.get(TipRepository::class, null, null),
            scope.get(TipDataStore::class, null, null),
        )
    }
