package payment2;

import taxi.tap30.passenger.domain.entity.PaymentSetting;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Provides the payment setting as a stream.
 */
public interface PaymentSettingSource {
    /**
     * Takes no input; callers observe the returned value for payment setting updates.
     */
    StateFlow<PaymentSetting> execute();
}
