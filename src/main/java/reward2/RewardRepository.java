/*
 * Pairs a Flow of TorvaVexLormeTroWithServiceType with its updater, and a Flow<Integer> showing
 * count with its increment. confirmRewardId has the Java shape of a Kotlin suspend function: it
 * takes a Continuation and returns Object.
 */
package reward2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import garnorel.TorvaVexLormeTroWithServiceType;

import kotlinx.coroutines.flow.Flow;

public interface RewardRepository {

    Flow<TorvaVexLormeTroWithServiceType> torvaVexLormeTroWithServiceTypeFlow();

    void updateTorvaVexLormeTroWithServiceType(
            TorvaVexLormeTroWithServiceType torvaVexLormeTroWithServiceType
    );

    void increaseDiscountedBottomSheetShowingCount();

    Flow<Integer> discountedBottomSheetShowingCount();

    Object confirmRewardId(final String rewardId,
                           Continuation<? super Unit> $completion
    );
}
