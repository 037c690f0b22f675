/*
 * Keeps the latest surge pricing info in a state flow that starts as null. Each update replaces
 * the value, and collectors of the stream see the new value.
 */
package surge2;

import surge.SurgePricingInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SurgeInfoRepositoryImpl implements SurgeInfoRepository {
    public static final int $stable = 8;
    /**
     * Starts as null, so collectors get null until the first update.
     */
    public final MutableStateFlow<SurgePricingInfo> surgeInfo = StateFlowKt.MutableStateFlow(null);

    @Override
    public Flow<SurgePricingInfo> surgeInfoStream() {
        // Returns the state flow itself, typed as Flow, so a new collector first receives the
        // current value and then each change.
        return this.surgeInfo;
    }

    @Override
    public void updateSurgeInfo(SurgePricingInfo surgePricingInfo) {
        // A state flow skips a value equal to the current one, so setting equal info twice emits
        // only once.
        this.surgeInfo.setValue(surgePricingInfo);
    }
}
