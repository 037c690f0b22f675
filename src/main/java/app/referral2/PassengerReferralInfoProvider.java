/*
 * Suspending call that delivers passenger referral info through the continuation; the Object
 * return follows the suspend-function calling convention.
 */
package app.referral2;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo;

public interface PassengerReferralInfoProvider {
    Object execute(Continuation<? super PassengerReferralInfo> continuation);
}
