/*
 * Builds AnnouncementSyncer from four dependencies, each resolved from the Koin scope by parameter
 * type.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import superapp.banner.AnnouncementSyncer

val AnnouncementSyncerDefinition: Scope.(ParametersHolder) -> AnnouncementSyncer = { AnnouncementSyncer(get(), get(), get(), get()) }
