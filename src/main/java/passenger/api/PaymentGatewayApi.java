package passenger.api;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.Payment;
import taxi.tap30.passenger.domain.entity.PaymentInfo;
import taxi.tap30.passenger.domain.entity.PaymentTransaction;
import taxi.tap30.passenger.domain.entity.Ride;

import kotlin.Pair;

public interface PaymentGatewayApi {
    String getToken();

    Object initPayment(PaymentInfo paymentInfo, Continuation<? super PaymentTransaction> continuation);

    /**
     * Pairs with getToken.
     */
    void invalidateToken();

    /**
     * amount is an int, and the continuation yields both the updated Ride and its
     * PaymentTransaction.
     */
    Object updateRidePaymentMethod_A0FU0rA(String rideId, Payment payment, int amount, Continuation<? super Pair<Ride, PaymentTransaction>> continuation);
}
