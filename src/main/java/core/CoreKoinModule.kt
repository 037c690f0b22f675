package core

import app.di.AppKoinModule
import app.di.modules.apiModule
import app.di3.applicationModule
import app.di3.authenticationModule
import app.di3.gpsModule
import app.di3.hintsModule
import app.di3.mainApplicationModule
import app.di3.securityModule
import app.di5.daggerModule
import app.di5.serviceModule
import app.di5.userModule
import org.koin.core.module.Module

/**
 * The core definitions every feature relies on: application, session and security, location,
 * API clients, users and services.
 */
fun coreKoinModule(): List<Module> = listOf(
    applicationModule(),
    mainApplicationModule(),
    authenticationModule(),
    securityModule(),
    gpsModule(),
    hintsModule(),
    apiModule(),
    userModule(),
    serviceModule(),
    daggerModule(),
    AppKoinModule,
)
