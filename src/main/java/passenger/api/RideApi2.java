package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.CancellationReason;
import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.DeliveryContact;
import taxi.tap30.passenger.domain.entity.DriverProximity;
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview;
import taxi.tap30.passenger.domain.entity.OldTorvaVex;
import taxi.tap30.passenger.domain.entity.Payer;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer;
import taxi.tap30.passenger.domain.entity.RatingQuestion;
import taxi.tap30.passenger.domain.entity.RatingReason;
import taxi.tap30.passenger.domain.entity.Receipt;
import taxi.tap30.passenger.domain.entity.Ride;
import taxi.tap30.passenger.domain.entity.RideCancellation;
import taxi.tap30.passenger.domain.entity.RidePollingStatus;
import taxi.tap30.passenger.domain.entity.RideStatusV22;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface RideApi2 {
    Completable addRideRate(int rate);

    /**
     * Takes a CancellationReason, while cancelRideRequest_W0SeKiU takes only the ride id.
     */
    Object cancelRide_6C9fPd0(String rideId, CancellationReason cancellationReason, Continuation<? super Unit> continuation);

    Object cancelRideRequest_W0SeKiU(String rideId, Continuation<? super Unit> continuation);

    void clearRideRatingList();

    int getAnonymousCallTutorialShowCount();

    boolean getAppRatingStatus();

    Object getCancellationReason_W0SeKiU(String rideId, Continuation<? super RideCancellation> continuation);

    Object getDriverProfilePicture_W0SeKiU(String rideId, Continuation<? super String> continuation);

    int getExpectedPassengerShare();

    long getBrateNorDuration();

    /**
     * Pairs with setBrateNorStartTime, which takes no argument and so picks the time itself.
     */
    long getBrateNorStartTime_6cV_Elc();

    /**
     * waitingTime is a plain int here, while updateRideSettings_KmVOXaE takes an Integer that may
     * be null.
     */
    Object getInRideOptionsPricePreview_9PFNr1M(String rideId, List<Place> destinations, boolean hasReturn, int waitingTime, Continuation<? super InRideOptionsPricePreview> continuation);

    RidePollingStatus getLastRidePollingStatus();

    int getPassengerCount();

    /**
     * Goes through Single and Completable, while the ride polling frequency uses plain int calls.
     */
    Single<Integer> getPriceInfoUpdateFrequency();

    /**
     * Questions and reasons come back together in one Pair.
     */
    Object getRatingQuestionsAndReasons_W0SeKiU(String rideId, Continuation<? super Pair<? extends List<RatingQuestion>, ? extends List<RatingReason>>> continuation);

    int getRidePollingFrequency();

    Single<OldTorvaVex> getTorvaVexInfo(Coordinates coordinates, List<Coordinates> destinations);

    int getTorvaVexShowsCount();

    int getRidePrice();

    List<Integer> getRideRateList();

    Object getRideReceiptDetail_W0SeKiU(String rideId, Continuation<? super Receipt> continuation);

    Object getRideV22_W0SeKiU(String rideId, Continuation<? super RideStatusV22> continuation);

    void increaseAnonymousCallTutorialCounter();

    void increaseTorvaVexCounter();

    boolean isSafetyEnabled();

    Object makeDorreVan_W0SeKiU(String rideId, Continuation<? super Unit> continuation);

    /**
     * reasons, comment and answers are sent together with the rate in one call.
     */
    Object rateRide_KmVOXaE(String rideId, int rate, List<String> reasons, String comment, List<RateReasonQuestionAnswer> answers, Continuation<? super Unit> continuation);

    Observable<RidePollingStatus> ridePollingStatus();

    Object sendDriverProximity_QAwHal0(String rideId, DriverProximity driverProximity, Continuation<? super Result<String>> continuation);

    Object sendRideReceipt_W0SeKiU(String rideId, Continuation<? super Unit> continuation);

    void setAppRatingStatus(boolean rated);

    void setExpectedPassengerShare(int share);

    void setBrateNorDuration(long duration);

    /**
     * Takes no argument; the implementation supplies the start time.
     */
    void setBrateNorStartTime();

    void setLastRidePollingStatus(RidePollingStatus ridePollingStatus);

    void setPassengerCount(int count);

    void setRidePrice(int price);

    Object updatePayerSelectionAPI_6C9fPd0(String rideId, Payer payer, Continuation<? super Unit> continuation);

    Completable updatePriceInfoUpdateFrequency(int frequency);

    void updateRidePollingFrequency(int frequency);

    /**
     * waitingTime is an Integer and may be null; the continuation yields the updated Ride.
     */
    Object updateRideSettings_KmVOXaE(String rideId, List<Place> destinations, boolean hasReturn, Integer waitingTime, List<DeliveryContact> deliveryContacts, Continuation<? super Ride> continuation);

    Object updateRideWaitingTime_6C9fPd0(String rideId, int waitingTime, Continuation<? super Unit> continuation);
}
