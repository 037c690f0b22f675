/*
 * Suspending payment calls: fetching payment settings for a given direct-debit configuration, and
 * paging through credit history by page, page size and a string filter.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.profile.DirectDebitConfig;
import taxi.tap30.passenger.domain.entity.CreditHistory;
import taxi.tap30.passenger.domain.entity.PaymentSetting;

public interface PaymentApi {
    Object getPaymentSetting(DirectDebitConfig directDebitConfig, Continuation<? super PaymentSetting> continuation);

    Object paginateCreditHistory(int page, int pageSize, String filter, Continuation<? super List<CreditHistory>> continuation);
}
