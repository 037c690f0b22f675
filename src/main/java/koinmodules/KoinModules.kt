package koinmodules

import app.adventure2.createAdventureModule
import app.di.createRideModule
import app.quatevik.quateVikModule
import app.referral3.pdReferralModule
import dorrevan.createDorreVanModule
import faq.di.faqModule
import org.koin.core.module.Module
import promotion.reward.createRewardModule
import ride.cancellation.createRideCancellationModule
import ride.safety.safetyHintsModule
import ridehistory2.rideHistoryModule
import ticketing.ticketingModule
import webview.webViewKoinModule

/**
 * The feature modules that the application does not name one by one.
 */
fun getAllKoinModules(): List<Module> = listOf(
    rideHistoryModule(),
    createAdventureModule(),
    quateVikModule(),
    pdReferralModule(),
    safetyHintsModule(),
    createRideCancellationModule(),
    createDorreVanModule(),
    ticketingModule(),
    faqModule(),
    createRewardModule(),
    webViewKoinModule(),
    createRideModule(),
)
