/*
 * Contract of the hints store. getAndUpdateHints suspends while it refreshes the hints. The plain
 * getters read the current snapshot at once, and observeHints and promotions stream it to callers
 * that follow changes. The mark calls suspend, so seen or fulfilled state can only be recorded
 * from a coroutine.
 */
package hints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem

/**
 * The server's hints (tutorials, service guides and welcome screens, promotions), which of them
 * were seen or fulfilled, and the local counters of the onboarding and destination-first hints.
 */
interface HintsDataStore {
    fun acceptedOnboardingTutorial()
    suspend fun getAndUpdateHints()
    /**
     * Returns a snapshot, not a stream; use observeHints to follow updates.
     */
    fun getCurrentHints(): GetHintsDto
    fun getTorvaVexServicesGuideHints(): Map<TorvaVexServiceKey, Hint.GuideHint>
    fun getTorvaVexServicesWelcomeScreens(): Map<TorvaVexServiceKey, List<TorvaVexWelcomeItem>>
    /**
     * Null when no tutorial exists for the key.
     */
    fun getTutorialKey(key: HintKey): Hint.Tutorial?
    fun isTorvaVexGuideAvailable(torvaVexServiceKey: TorvaVexServiceKey): Boolean
    fun isTorvaVexWelcomeAutoShowAvailable(torvaVexServiceKey: TorvaVexServiceKey): Boolean
    suspend fun markHintAsSeen(hintKey: HintKey)
    suspend fun markTorvaVexGuideHintAsSeen(torvaVexServiceKey: TorvaVexServiceKey)
    suspend fun markTorvaVexWelcomeHintAsFulfilled(torvaVexServiceKey: TorvaVexServiceKey)
    suspend fun markTorvaVexWelcomeHintAsSeen(torvaVexServiceKey: TorvaVexServiceKey)
    suspend fun markTutorialAsFulfilled(tutorialKey: HintKey)
    suspend fun markTutorialAsSeen(tutorialKey: HintKey)
    fun observeHints(): Flow<GetHintsDto>
    /**
     * Because this is a StateFlow, a new collector gets the current promotions at once.
     */
    fun promotions(): StateFlow<List<Hint.GeneralHint>>
    fun rideFinished(rideId: String)
    fun shouldShowDestinationFirstHint(): Boolean
    fun shouldShowOnboardingTutorial(): Boolean
    fun shownOnboardingTutorial()
    fun userLoggedOut()
}
