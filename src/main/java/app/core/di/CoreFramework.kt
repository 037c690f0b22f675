package app.core.di

import app.location3.CurrentLocationSource
import app.location3.FusedLocationSource
import app.location3.GpsLocationStore
import app.network.error.ErrorMessageParser
import app.errors2.ErrorParser
import app.pack.error.LocationProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Every binding is a single, so each type is built once per Koin container and shared by
 * everything that injects it.
 */
fun coreFrameworkModule() = module {
    single<CurrentLocationSource> {
        CurrentLocationSource(context = get())
    }
    single<FusedLocationSource> {
        FusedLocationSource(context = get())
    }
    // LocationProvider resolves to GpsLocationStore, wired with the two sources above;
    // the Json comes from get(), so some loaded module must provide it.
    single<LocationProvider> {
        GpsLocationStore(
            context = androidApplication(),
            androidLocationClient = get(),
            googleClient = get(),
            json = get()
        )
    }
    single<ErrorParser> {
        ErrorMessageParser(
            context = get(),
            json = get()
        )
    }
}
