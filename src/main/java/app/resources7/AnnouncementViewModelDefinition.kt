/*
 * Koin definition that assembles AnnouncementViewModel from eight scope bindings: the
 * old-announcement reader, the announcement syncer, user status, app config, the banner click and
 * seen loggers, persistent storage and the dispatcher provider.
 */
package app.resources7

import announcement.AnnouncementViewModel
import announcement.GetOldAnnouncement
import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import app.prefs.PersistentStorage
import auth.user.UserStatusStore2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.banner.AnnouncementSyncer
import superapp.banner.BannerClickLogger
import superapp.banner.BannerSeenLogger

internal object AnnouncementViewModelDefinition : Function2<Scope, ParametersHolder, AnnouncementViewModel> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnnouncementViewModel {
        // Arguments are passed by position, so their order must match the AnnouncementViewModel
        // constructor, and one missing binding fails the whole creation.
        return AnnouncementViewModel(
            scope.get(GetOldAnnouncement::class, null, null),
            scope.get(AnnouncementSyncer::class, null, null),
            scope.get(UserStatusStore2::class, null, null),
            scope.get(AppConfigRepository::class, null, null),
            scope.get(BannerClickLogger::class, null, null),
            scope.get(BannerSeenLogger::class, null, null),
            scope.get(PersistentStorage::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null)
        )
    }

}
