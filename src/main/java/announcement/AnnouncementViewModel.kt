/*
 * Drives the announcement area of the home screen. Once the user's auth status is past init, it
 * loads either the super-app announcement or the old home page item, depending on the super-app
 * flag. Each load runs on the IO dispatcher inside runCatching and publishes Loading, then Success
 * or Fail, into State. Whether to show the full-page announcement comes from comparing its id and
 * display limit with a persisted id and count. Banner click and view events go straight to the
 * injected loggers.
 */
package announcement

import superapp.banner.AnnouncementSyncer
import superapp.banner.Banner
import superapp.banner.BannerClickLogger
import superapp.banner.BannerSeenLogger
import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.PersistentStorage
import app.update.Stabler
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.superapp2.SuperAppBannerEvent
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.feature.home.announcement.domain.Announcement
import auth.user.UserStatusStore2
import app.fenbenix.InitialStateViewModel

class AnnouncementViewModel(
    val getOldAnnouncement: GetOldAnnouncement,
    val getAnnouncement: AnnouncementSyncer,
    val userDataStore: UserStatusStore2,
    val appConfigDataStore : AppConfigRepository,
    val sendBannerClickEventUseCase: BannerClickLogger,
    val sendBannerViewEventUseCase: BannerSeenLogger,
    val persistentStorage: PersistentStorage,
    coroutineDispatcherProvider : CoroutineDispatcherProvider
) : InitialStateViewModel<AnnouncementViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Every Resource field starts as IdleState. observeUserChanges fetches only while a field is
     * IdleState or Fail, so Loading and Success keep a repeated auth emission from starting a
     * duplicate fetch.
     */
    data class State(
        val homePage: Resource<HomePageItem?> = IdleState,
        val shouldShowFullPageAnnouncement: Boolean = false,
        val superAppTopBanner: Resource<Banner?> = IdleState,
        val superAppBottomBanners: Resource<Stabler<List<Banner>?>> = IdleState,
        val superAppBannerEnabled: Boolean = true
    )

   /**
    * Both observers start coroutines at construction, so loading begins without any explicit fetch
    * call from the screen.
    */
   init {
       observeUserChanges()
       observeAppConfig()
   }

    /**
     * The id is kept in PersistentStorage under a fixed key, so it survives restarts.
     * isFullPageAnnouncementChanged compares it with the incoming announcement's id.
     */
    var fullPageAnnouncementId: String by PersistentStringProperty(
        persistentStorage, "full_page_announcement_id","")

    /**
     * The count is compared against displayLimit. With the default 0, any displayLimit above 0
     * makes the announcement showable.
     */
    var fullPageAnnouncementCount: Int by PersistentIntProperty(
        persistentStorage, "full_page_announcement_count",0)

    fun fetchAnnouncement() {
        // Only the top banner is set to Loading. The bottom banners keep their previous value
        // until the result arrives.
        applyState { copy(superAppTopBanner = Loading) }
        launch {
            // runCatching turns any exception from the syncer into a Result, so a failure becomes
            // state instead of crashing the coroutine.
            val announcementResult = withContext(ioDispatcher()) {
                runCatching {
                getAnnouncement.execute()
                }
            }
            announcementResult
                .onSuccess { announcement  ->
                   applyState {
                       // A null announcement still produces Success, with null banners and
                       // shouldShowFullPageAnnouncement false.
                       copy(
                           shouldShowFullPageAnnouncement = shouldShowFullPageAnnouncement(announcement),
                           superAppTopBanner = Success(announcement?.superAppTopBanner),
                           superAppBottomBanners = Success(Stabler(announcement?.superAppBottomBanners))
                       )
                   }
                }
                .onFailure { error ->
                    error.printStackTrace()
                    // Setting both banners to Fail lets the next auth emission in
                    // observeUserChanges retry the fetch.
                    applyState {
                        copy(
                            superAppTopBanner = Fail(error),
                            superAppBottomBanners = Fail(error)
                        )
                    }
                }
        }
    }

    fun fetchOldAnnouncement() {
        // Loading here stops observeUserChanges from launching a second old-announcement fetch
        // while this one runs.
        applyState { currentState.copy(homePage = Loading) }
        launch {
            val oldAnnouncementResult = withContext(ioDispatcher()) {
                runCatching {
                getOldAnnouncement.execute()
                }
            }
            oldAnnouncementResult
                .onSuccess { homePageItem ->
                    when (homePageItem) {
                        // A null item goes back to IdleState rather than Success, so a later auth
                        // emission fetches again.
                        null -> applyState { currentState.copy(homePage = IdleState) }
                        else -> {
                            val fullPageAnnouncement = homePageItem.fullPageAnnouncement
                            // Example: stored id "a" with count 2. An incoming id "a" with limit 3
                            // shows the announcement, limit 2 does not, and any other id shows it.
                            applyState {
                                currentState.copy(
                                    homePage = Success(homePageItem.homePageItem),
                                    shouldShowFullPageAnnouncement = fullPageAnnouncement != null &&
                                            isFullPageAnnouncementChanged(fullPageAnnouncement.id, fullPageAnnouncement.displayLimit)
                                )
                            }
                        }
                    }
                }
                .onFailure { throwable ->
                    throwable.printStackTrace()
                    // Fail makes the home page eligible for a refetch on the next auth emission.
                    applyState { currentState.copy(homePage = Fail(throwable)) }
                }
        }
    }


    fun observeAppConfig() {
        launch {
            // This keeps collecting, so superAppBannerEnabled follows every config emission.
            appConfigDataStore.appConfigFlow().collect { appConfig ->
                applyState { copy(superAppBannerEnabled = appConfig.superAppMessage.enable) }
            }
        }
    }

    // The super app setting is read once; it decides between the new and the old announcements.
    fun observeUserChanges() {
        launch {
            // first() suspends until the config flow emits once. Auth changes are only observed
            // after that.
            val shouldShowAnnouncements = appConfigDataStore.appConfigFlow().first().superAppMessage.enable
            userDataStore.userAuthStatusStream
                .collect { authStatus ->
                    if (authStatus.isPastInit) {
                        // A failed or never-started fetch is retried each time an auth status past
                        // init arrives.
                        if (shouldShowAnnouncements && (currentState.superAppTopBanner is IdleState || currentState.superAppTopBanner is Fail)) {
                            fetchAnnouncement()
                        }
                        if (!shouldShowAnnouncements &&  (currentState.homePage is IdleState || currentState.homePage is Fail)) {
                            fetchOldAnnouncement()
                        }
                    }
                }
        }
    }

    fun shouldShowFullPageAnnouncement(result: Announcement?): Boolean {
        // Returns false both when the announcement is null and when it has no full-page part.
        return when (val fullPageAnnouncement = result?.fullPageAnnouncement) {
            null -> false
            else -> isFullPageAnnouncementChanged(fullPageAnnouncement.id, fullPageAnnouncement.displayLimit)
        }
    }

    fun isFullPageAnnouncementChanged(id: String, displayLimit: Int): Boolean {
        // Either condition is enough: a different id, or the same id shown fewer times than its
        // limit.
        return fullPageAnnouncementId != id || fullPageAnnouncementCount < displayLimit
    }

    fun sendBannerClickEvent(event: SuperAppBannerEvent) {
        sendBannerClickEventUseCase.execute(event)
    }

    fun sendBannerViewEvent(event: SuperAppBannerEvent) {
        sendBannerViewEventUseCase.execute(event)
    }
}
