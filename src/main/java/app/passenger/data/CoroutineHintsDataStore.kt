/*
 * Caches hint data fetched from HintApi in a state flow, hides hints the user has already seen,
 * and reports seen or fulfilled hints back to the API. getAndUpdateHints fetches the server lists,
 * records welcome keys as pending, strips locally seen entries and publishes them through
 * updateHints, which also recomputes the promotions flow. Most mark methods remove an entry from
 * the cached copy, republish it, then call the API. Service keys map to hint keys by adding the
 * "welcome_" or "guide_" prefix. Counters also decide whether the destination-first hint and the
 * onboarding tutorial should appear.
 */
package app.passenger.data

import hints.HintsDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import prefs.intPref
import prefs.stringPref
import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.api.HintApi
import taxi.tap30.api.HintKey
import taxi.tap30.api.ViewHintsRequest
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem

class CoroutineHintsDataStore(private val hintApi: HintApi) : HintsDataStore {
    /**
     * Null until the first fetch and again after logout; getCurrentHints substitutes an all-null
     * DTO, while observeHints skips the null.
     */
    private val hintsChannel = MutableStateFlow<GetHintsDto?>(null)
    private val promotionsFlow = MutableStateFlow(emptyList<Hint.GeneralHint>())
    /**
     * Welcome hint keys from the latest fetch that have not been cleared here since; only these
     * are reported as fulfilled.
     */
    private var pendingWelcomeHintKeys = mutableListOf<HintKey>()

    /**
     * Held in memory by this instance and kept across refetches and logout, so a new fetch cannot
     * bring back a welcome hint already seen here.
     */
    private val seenTutorialKeys = mutableSetOf<HintKey>()
    private val seenWelcomeHintKeys = mutableSetOf<HintKey>()

    /**
     * Ride id last counted by rideFinished, so reporting the same ride twice increments the count
     * only once.
     */
    private var destinationFirstHintShownLastRideId: String? by stringPref("DestinationFirstHintShownLastRideId", null)
    private var destinationFirstHintShownCount: Int by intPref("DestinationFirstHintShownCount", 0)
    private var showOnboardingTutorialCount: Int by intPref("ShownOnboardingTutorialCount", 0)
    /**
     * Plain field, so it limits the onboarding tutorial to once per instance on top of the counted
     * limit.
     */
    private var hasShownOnboardingTutorial: Boolean = false

    override fun acceptedOnboardingTutorial() {
        // Int.MAX_VALUE makes the comparison against 4 in shouldShowOnboardingTutorial fail from
        // now on.
        showOnboardingTutorialCount = Int.MAX_VALUE
    }

    /**
     * Applied to fresh server data: welcome hints with seen keys are removed and tutorials pass
     * through ignoreSuggestionTutorialIfNeeded; null lists stay null.
     */
    private fun GetHintsDto.withoutSeenHints(
        seenWelcomeHintKeys: Set<HintKey>,
        seenTutorialKeys: Set<HintKey>,
    ): GetHintsDto {
        return copy(
            welcome = welcome?.filter { it.key !in seenWelcomeHintKeys },
            tutorials = tutorials?.ignoreSuggestionTutorialIfNeeded(seenTutorialKeys),
        )
    }

    // Drops the ride suggestion tutorial once that tutorial has been seen.
    private fun List<Hint.Tutorial>.ignoreSuggestionTutorialIfNeeded(seenTutorialKeys: Set<HintKey>): List<Hint.Tutorial>? {
        // Only the rideSuggestionTutorial key is filtered here; other seen tutorials are not
        // removed from fetched data.
        return if (seenTutorialKeys.any { hintKey -> hintKey.value == "rideSuggestionTutorial" }) {
            filter { it.key.value != "rideSuggestionTutorial" }
        } else this
    }

    /**
     * One API call per key, made in sequence; an exception stops the remaining keys.
     */
    private suspend fun markHintsAsFulfilled(hintKeys: List<HintKey>) {
        hintKeys.forEach {
            hintApi.fulfillHints(it.value)
        }
    }

    /**
     * Unlike fulfilment, all keys go in a single request.
     */
    private suspend fun markHintsAsSeen(hintKeys: List<HintKey>) {
        hintApi.viewHints(ViewHintsRequest(hintKeys.map { it.value }))
    }

    /**
     * Removes the hint from the cache, records it as seen so later fetches drop it too, and takes
     * it out of pending. Example: service key "food" becomes hint key "welcome_food".
     */
    private fun clearWelcomeHint(torvaVexServiceKey: TorvaVexServiceKey) {
        val currentWelcome = getCurrentHints().welcome.orEmpty().toMutableList()
        currentWelcome.removeAll {
            it.key == torvaVexServiceKey.toWelcomeHintKey()
        }
        seenWelcomeHintKeys.add(torvaVexServiceKey.toWelcomeHintKey())
        pendingWelcomeHintKeys.remove(torvaVexServiceKey.toWelcomeHintKey())
        updateHints(getCurrentHints().copy(welcome = currentWelcome))
    }

    /**
     * Pending is rebuilt from the raw server list before seen filtering, so a welcome key seen
     * earlier can still be pending.
     */
    override suspend fun getAndUpdateHints() {
        val hints = hintApi.getHints().data
        pendingWelcomeHintKeys.clear()
        hints.welcome?.run {
            val keys = map { it.key }
            pendingWelcomeHintKeys.addAll(keys)
        }
        updateHints(hints.withoutSeenHints(seenWelcomeHintKeys, seenTutorialKeys))
    }

    override fun getCurrentHints(): GetHintsDto {
        return hintsChannel.value.orDefault()
    }

    /**
     * Guide hint keys have the prefix stripped; if two hints yield the same service key, toMap
     * keeps the last.
     */
    override fun getTorvaVexServicesGuideHints(): Map<TorvaVexServiceKey, Hint.GuideHint> {
        return getCurrentHints()
            .guide?.map { it.key.toTorvaVexGuideServiceKey() to it }
            ?.toMap()
            .orEmpty()
    }

    override fun getTorvaVexServicesWelcomeScreens(): Map<TorvaVexServiceKey, List<TorvaVexWelcomeItem>> {
        return getCurrentHints()
            .welcome?.map { it.key.toTorvaVexWelcomeServiceKey() to it.payload.welcomeScreens }
            ?.toMap()
            .orEmpty()
    }

    override fun getTutorialKey(key: HintKey): Hint.Tutorial? {
        return getCurrentHints().tutorials?.find { it.key == key }
    }

    override fun isTorvaVexGuideAvailable(torvaVexServiceKey: TorvaVexServiceKey): Boolean {
        return getCurrentHints().guide?.any { it.key == torvaVexServiceKey.toGuideHintKey() } ?: false
    }

    override fun isTorvaVexWelcomeAutoShowAvailable(torvaVexServiceKey: TorvaVexServiceKey): Boolean {
        return getCurrentHints()
            .welcome?.any { it.key == torvaVexServiceKey.toWelcomeHintKey() } ?: false
    }

    /**
     * tryEmit on a MutableStateFlow sets the value without suspending, and promotions are
     * recomputed from the new DTO on every update.
     */
    private fun updateHints(hints: GetHintsDto) {
        hintsChannel.tryEmit(hints)
        updatePromotions(hints.promotions.orEmpty())
    }

    private fun GetHintsDto?.orDefault() =
        this ?: GetHintsDto(null, null, null, null)

    override suspend fun markHintAsSeen(hintKey: HintKey) {
        hintApi.viewHints(ViewHintsRequest(listOf(hintKey.value)))
    }

    /**
     * The cache is updated before the API call, so observers see the guide hint disappear even if
     * the request throws.
     */
    override suspend fun markTorvaVexGuideHintAsSeen(torvaVexServiceKey: TorvaVexServiceKey) {
        val currentGuide = getCurrentHints().guide.orEmpty().toMutableList()
        currentGuide.removeAll { it.key == torvaVexServiceKey.toGuideHintKey() }
        updateHints(getCurrentHints().copy(guide = currentGuide))
        markHintsAsSeen(listOf(torvaVexServiceKey.toGuideHintKey()))
    }

    override suspend fun markTorvaVexWelcomeHintAsFulfilled(torvaVexServiceKey: TorvaVexServiceKey) {
        // Captured before clearWelcomeHint, which removes the key from pending; checked afterwards
        // it would always be false.
        val wasPending = torvaVexServiceKey.toWelcomeHintKey() in pendingWelcomeHintKeys
        clearWelcomeHint(torvaVexServiceKey)
        if (wasPending) {
            pendingWelcomeHintKeys.remove(torvaVexServiceKey.toWelcomeHintKey())
            markHintsAsFulfilled(listOf(torvaVexServiceKey.toWelcomeHintKey()))
        }
    }

    override suspend fun markTorvaVexWelcomeHintAsSeen(torvaVexServiceKey: TorvaVexServiceKey) {
        clearWelcomeHint(torvaVexServiceKey)
        markHintsAsSeen(listOf(torvaVexServiceKey.toWelcomeHintKey()))
    }

    /**
     * Only calls the API; the cached tutorial list is left unchanged.
     */
    override suspend fun markTutorialAsFulfilled(tutorialKey: HintKey) {
        hintApi.fulfillHints(tutorialKey.value)
    }

    override suspend fun markTutorialAsSeen(tutorialKey: HintKey) {
        val currentTutorials = getCurrentHints().tutorials.orEmpty().toMutableList()
        currentTutorials.removeAll { it.key == tutorialKey }
        updateHints(getCurrentHints().copy(tutorials = currentTutorials))
        seenTutorialKeys.add(tutorialKey)
        // The updateHints call above filtered promotions before this key was added, so they are
        // filtered again to drop a promotion sharing the tutorial's key.
        updatePromotions(promotionsFlow.value)
        hintApi.viewHints(ViewHintsRequest(listOf(tutorialKey.value)))
    }

    /**
     * filterNotNull hides the logged-out state, so collectors keep the last non-null hints after
     * logout.
     */
    override fun observeHints(): Flow<GetHintsDto> {
        return hintsChannel.filterNotNull().distinctUntilChanged()
    }

    private fun updatePromotions(promotions: List<Hint.GeneralHint>) {
        promotionsFlow.value = promotions.filter {
            it.key !in seenTutorialKeys
        }
    }

    override fun promotions(): StateFlow<List<Hint.GeneralHint>> = promotionsFlow

    /**
     * Example: rides "a", "a", "b" raise the count from 0 to 2, after which
     * shouldShowDestinationFirstHint returns false.
     */
    override fun rideFinished(rideId: String) {
        if (rideId != destinationFirstHintShownLastRideId) {
            destinationFirstHintShownLastRideId = rideId
            destinationFirstHintShownCount++
        }
    }

    override fun shouldShowDestinationFirstHint(): Boolean {
        return destinationFirstHintShownCount < MaximumDestinationFirstHintShownCount
    }

    override fun shouldShowOnboardingTutorial(): Boolean {
        // True only while fewer than 4 shows are counted and none has happened on this instance.
        return showOnboardingTutorialCount < 4 && !hasShownOnboardingTutorial
    }

    override fun shownOnboardingTutorial() {
        showOnboardingTutorialCount++
        hasShownOnboardingTutorial = true
    }

    override fun userLoggedOut() {
        // Seen key sets and the counters are left as they are.
        hintsChannel.tryEmit(null)
        pendingWelcomeHintKeys.clear()
    }

    /**
     * removePrefix leaves the value unchanged when the prefix is absent.
     */
    private fun HintKey.toTorvaVexWelcomeServiceKey(): TorvaVexServiceKey =
        TorvaVexServiceKey(value.removePrefix(welcomeServicePrefix))

    private fun TorvaVexServiceKey.toWelcomeHintKey(): HintKey =
        HintKey("$welcomeServicePrefix${value}")


    private fun HintKey.toTorvaVexGuideServiceKey(): TorvaVexServiceKey =
        TorvaVexServiceKey(value.removePrefix(guideServicePrefix))

    private fun TorvaVexServiceKey.toGuideHintKey(): HintKey =
        HintKey("$guideServicePrefix${value}")

    private companion object {
        const val MaximumDestinationFirstHintShownCount = 2
        const val welcomeServicePrefix = "welcome_"
        const val guideServicePrefix = "guide_"
    }
}
