/*
 * Exposes the payment setting and payment status as StateFlows with matching setters, plus a
 * credit check and a hook for user logout.
 */
package payment;

import taxi.tap30.passenger.domain.entity.PaymentSetting;
import taxi.tap30.passenger.domain.entity.PaymentStatus;

import kotlinx.coroutines.flow.StateFlow;

public interface PaymentManager {
    StateFlow<PaymentSetting> getPaymentSettingFlow();

    StateFlow<PaymentStatus> paymentStatus();

    void setPaymentInfo(PaymentSetting paymentSetting);

    void setPaymentStatus(PaymentStatus paymentStatus);

    boolean hasCredit();

    void userLoggedOut();

}
