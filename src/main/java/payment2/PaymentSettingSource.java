package payment2;

import taxi.tap30.passenger.domain.entity.PaymentSetting;

import xm.r0_2;

/**
 * Provides the payment setting as a stream.
 */
public interface PaymentSettingSource {
    /**
     * Takes no input; callers observe the returned value for payment setting updates.
     */
    r0_2<PaymentSetting> execute();
}
