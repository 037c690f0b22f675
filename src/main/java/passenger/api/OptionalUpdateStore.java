/*
 * Keeps the optional-update info as an observable StateFlow, with a check whether to show it and a
 * call that records it as shown.
 */
package passenger.api;

import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo;

import kotlinx.coroutines.flow.StateFlow;

public interface OptionalUpdateStore {
    StateFlow<OptionalUpdateInfo> optionalUpdate();

    void setOptionalUpdate(OptionalUpdateInfo optionalUpdateInfo);

    boolean shouldShowOptionalUpdate();

    void shownOptionalUpdate(OptionalUpdateInfo optionalUpdateInfo);
}
