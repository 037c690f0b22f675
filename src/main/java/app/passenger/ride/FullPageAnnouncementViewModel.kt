/*
 * Shows the stored full-page announcement and counts in persistent storage how often each
 * announcement id has been displayed. The count and id properties delegate to storage-backed
 * preferences, so every read or write hits storage. onCreate publishes the announcement as Success
 * and then records one display. resetFullPageAnnouncement relies on that Success being in place.
 */
package app.passenger.ride

import app.home.promotions.FullPageAnnouncementDataStore
import app.prefs.PersistentStorage
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import taxi.tap30.passenger.datastore.FullPageAnnouncement

class FullPageAnnouncementViewModel(
    private val fullPageAnnouncementDataStore: FullPageAnnouncementDataStore,
    persistentStorage: PersistentStorage,
) : InitialStateViewModel<FullPageAnnouncementViewModel.State>(
    FullPageAnnouncementViewModel.State()
) {

    data class State(
        val fullPage: Resource<FullPageAnnouncement> = IdleState
    )

    private val fullPageAnnouncementIdPreference =
        StringPreferenceDelegate(persistentStorage, "full_page_announcement_id", "")

    private val fullPageAnnouncementCountPreference =
        IntPreferenceDelegate(persistentStorage, "full_page_announcement_count", 0)

    private var fullPageAnnouncementCount by fullPageAnnouncementCountPreference

    private var fullPageAnnouncementId by fullPageAnnouncementIdPreference

    override fun onCreate() {
        super.onCreate()
        applyState { currentState.copy(fullPage = Success(fullPageAnnouncementDataStore.getFullPage())) }
        recordAnnouncementDisplay(
            fullPageAnnouncementDataStore.getFullPage().id,
            fullPageAnnouncementDataStore.getFullPage().displayLimit
        )
    }

    // A new announcement restarts the counter; a known one counts up to its display limit.
    private fun recordAnnouncementDisplay(announcementId: String, displayLimit: Int) {
        when {
            fullPageAnnouncementId != announcementId -> {
                fullPageAnnouncementId = announcementId
                fullPageAnnouncementCount = 1
            }
            // With displayLimit 3 and the same id, onCreate calls give counts 1, 2, 3, and then
            // the count stays at 3.
            fullPageAnnouncementCount < displayLimit -> {
                fullPageAnnouncementCount++
            }
        }
    }

    fun resetFullPageAnnouncement() {
        // The cast needs fullPage to be Success, which onCreate sets. Raising the count to the
        // limit stops further increments for the same id.
        fullPageAnnouncementCount = (currentState.fullPage as Success<FullPageAnnouncement>).data.displayLimit
    }
}
