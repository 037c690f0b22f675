/*
 * Builds GetOldAnnouncement from five scope-resolved dependencies; any unregistered type makes
 * creation fail.
 */
package app.resources7

import announcement.GetOldAnnouncement
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val GetOldAnnouncementDefinition: Scope.(ParametersHolder) -> GetOldAnnouncement = {
    GetOldAnnouncement(get(), get(), get(), get(), get())
}
