/*
 * Implements RewardRepository in three parts: an in-memory state flow for the latest
 * TorvaVexLormeTroWithServiceType, a pass-through to RewardApi for confirming a reward id, and a
 * showing count kept in an int preference with a state flow mirroring it.
 */
package ride.preview.surprise

import app.network.error.intPref
import app.resources7.RewardApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import reward2.RewardRepository
import garnorel.TorvaVexLormeTroWithServiceType
import taxi.tap30.api.ConfirmRewardIdRequest

class LormeTroStore(
    private val lormeTroApi: RewardApi
) : RewardRepository {

    /**
     * Starts as null, so collectors see null until the first update; a StateFlow does not re-emit
     * a value equal to its current one.
     */
    private val serviceTypeFlow =
        MutableStateFlow<TorvaVexLormeTroWithServiceType?>(null)

    override fun torvaVexLormeTroWithServiceTypeFlow(): Flow<TorvaVexLormeTroWithServiceType?> =
        serviceTypeFlow

    override fun updateTorvaVexLormeTroWithServiceType(
        torvaVexLormeTroWithServiceType: TorvaVexLormeTroWithServiceType?
    ) {
        serviceTypeFlow.value = torvaVexLormeTroWithServiceType
    }

    override suspend fun confirmRewardId(rewardId: String) {
        lormeTroApi.confirmRewardId(ConfirmRewardIdRequest(rewardId))
    }

    /**
     * Starts at the count already stored, so collectors see that count until the first increase.
     */
    private val showCountFlow by lazy { MutableStateFlow(showCountPref) }
    override fun discountedBottomSheetShowingCount(): Flow<Int> = showCountFlow

    /**
     * Stored count, starting at 0 when the key has never been written.
     */
    private var showCountPref by intPref(
        prefKey = "ride_preview_surprise_element_show_count",
        0
    )

    override fun increaseDiscountedBottomSheetShowingCount() {
        // The pre-increment writes the preference before the flow is set, so both hold the same
        // value; a stored count of 2 becomes 3 in each.
        showCountFlow.value = ++showCountPref
    }
}
