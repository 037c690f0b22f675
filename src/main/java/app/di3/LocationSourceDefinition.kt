/*
 * Builds the LocationSource as a GpsUserLocationDataStore, wiring in the Context, both location
 * clients, the app config API and Gson from the scope.
 */
package app.di3

import android.content.Context
import app.location.AndroidLocationClient
import app.location.FusedLocationClient
import app.location.GpsUserLocationDataStore
import app.location4.LocationSource
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.AppConfigApi

/**
 * Named arguments bind FusedLocationClient to googleLocationClient and AppConfigApi to
 * appRepository, so parameter names differ from the resolved types.
 */
internal val LocationSourceDefinition: Function2<Scope, ParametersHolder, LocationSource> =
    lambda@{ scope, _ ->
        GpsUserLocationDataStore(
            context = scope.get(Context::class, null, null),
            androidLocationClient = scope.get(AndroidLocationClient::class, null, null),
            googleLocationClient = scope.get(FusedLocationClient::class, null, null),
            appRepository = scope.get(AppConfigApi::class, null, null),
            gson = scope.get(Gson::class, null, null),
        )
    }
