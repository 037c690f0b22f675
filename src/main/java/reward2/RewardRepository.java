package reward2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import garnorel.TorvaVexLormeTroWithServiceType;

import xm.i_2;

public interface RewardRepository {

    i_2<TorvaVexLormeTroWithServiceType> torvaVexLormeTroWithServiceTypeFlow();

    void updateTorvaVexLormeTroWithServiceType(
            TorvaVexLormeTroWithServiceType torvaVexLormeTroWithServiceType
    );

    void increaseDiscountedBottomSheetShowingCount();

    i_2<Integer> discountedBottomSheetShowingCount();

    /**
     * Suspend function seen from Java. The Continuation gets Unit, and the Object return may be
     * the suspended marker.
     */
    Object confirmRewardId(final String rewardId,
                           Continuation<? super Unit> $completion
    );
}
