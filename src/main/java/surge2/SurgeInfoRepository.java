/*
 * Holds surge pricing info, exposing it as a stream and letting callers replace it.
 */
package surge2;

import surge.SurgePricingInfo;

import kotlinx.coroutines.flow.Flow;

public interface SurgeInfoRepository {
    Flow<SurgePricingInfo> surgeInfoStream();

    void updateSurgeInfo(SurgePricingInfo surgePricingInfo);
}
