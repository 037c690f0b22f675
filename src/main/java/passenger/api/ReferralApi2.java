/*
 * Suspending referral calls: reading the passenger's referral info, paging through referred users
 * by page number alone, and referring a driver by name and phone number.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo;
import taxi.tap30.passenger.domain.entity.ReferredUser;

import kotlin.Unit;

public interface ReferralApi2 {
    Object getPassengerReferralInfo(Continuation<? super PassengerReferralInfo> continuation);

    Object getReferredUsers(int page, Continuation<? super List<ReferredUser>> continuation);

    Object referDriver(String name, String phoneNumber, Continuation<? super Unit> continuation);
}
