package payment;

import taxi.tap30.passenger.domain.entity.PaymentSetting;
import taxi.tap30.passenger.domain.entity.PaymentStatus;

import xm.r0_2;

/**
 * Holds payment settings and status, read as streams and updated through the setters.
 */
public interface PaymentManager {
    r0_2<PaymentSetting> getPaymentSettingFlow();

    r0_2<PaymentStatus> paymentStatus();

    void setPaymentInfo(PaymentSetting paymentSetting);

    void setPaymentStatus(PaymentStatus paymentStatus);

    boolean hasCredit();

    void userLoggedOut();

}
