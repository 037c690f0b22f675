package passenger.api;

import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo;

import xm.r0_2;

public interface OptionalUpdateStore {
    r0_2<OptionalUpdateInfo> optionalUpdate();

    void setOptionalUpdate(OptionalUpdateInfo optionalUpdateInfo);

    boolean shouldShowOptionalUpdate();

    /**
     * Marks the given update as shown, while shouldShowOptionalUpdate takes no argument.
     */
    void shownOptionalUpdate(OptionalUpdateInfo optionalUpdateInfo);
}
