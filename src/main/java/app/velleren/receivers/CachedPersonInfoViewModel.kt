/*
 * The base view model mirrors a cached person-info stream into its state and writes favourites
 * back to that cache. A picked favourite reaches the state only by way of the collected flow,
 * never by a direct state change. The sender and receiver subclasses add no behaviour; they differ
 * only in the use cases injected into them.
 */
package app.velleren.receivers

import app.fenbenix.InitialStateViewModel
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import peyk.sender.GetCachedPersonInfoUseCase
import person.info.PersonInfoSource
import person.info.UpdateCachedPersonInfoUseCase
import taxi.tap30.PeykSmartLocation

/** The picked sender or receiver as state; a favourite picked on the map screens replaces it. */
open class CachedPersonInfoViewModel(
    private val getCachedInfo: GetCachedPersonInfoUseCase,
    private val updateCachedInfo: UpdateCachedPersonInfoUseCase,
    dispatchersProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<CachedPersonInfoViewModel.State>(State(), dispatchersProvider) {

    /**
     * Null until the cache flow emits its first value.
     */
    data class State(val cachedInfo: PersonInfoSource? = null)

    override fun onCreate() {
        super.onCreate()
        launch {
            // Each emission replaces cachedInfo, so the state always shows the cache's latest
            // value.
            getCachedInfo.execute().collect { info -> applyState { copy(cachedInfo = info) } }
        }
    }

    fun fillFavoriteToCached(favorite: PeykSmartLocation) {
        // Leaves the state alone; it changes only when the collected flow emits the new value.
        updateCachedInfo.execute(PersonInfoSource.Favorite(favorite))
    }
}

/**
 * Same behaviour as the base; the injected use cases decide which cache it reads and writes.
 */
class CachedSenderViewModel(
    getCachedSender: GetCachedPersonInfoUseCase,
    updateCachedSender: UpdateCachedPersonInfoUseCase,
    dispatchersProvider: CoroutineDispatcherProvider,
) : CachedPersonInfoViewModel(getCachedSender, updateCachedSender, dispatchersProvider)

class CachedReceiverViewModel(
    getCachedReceiver: GetCachedPersonInfoUseCase,
    updateCachedReceiver: UpdateCachedPersonInfoUseCase,
    dispatchersProvider: CoroutineDispatcherProvider,
) : CachedPersonInfoViewModel(getCachedReceiver, updateCachedReceiver, dispatchersProvider)
