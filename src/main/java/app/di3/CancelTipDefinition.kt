/*
 * Creates a CancelTip from the tip repository, tip data store and ride-status use case found in
 * the scope; parameters are ignored.
 */
package app.di3

import app.ride.tip.TipRepository
import tip.TipDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.CancelTip
import ride.usecase.GetRideStatus

internal val CancelTipDefinition: Function2<Scope, ParametersHolder, CancelTip> =
    lambda@{ scope, _ ->
        CancelTip(
            scope.get(TipRepository::class, null, null),
            scope.get(TipDataStore::class, null, null),
            scope.get(GetRideStatus::class, null, null),
        )
    }
