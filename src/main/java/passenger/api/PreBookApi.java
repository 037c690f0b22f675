package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.EstimatedPrice;
import taxi.tap30.passenger.domain.entity.PreBook;
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData;
import taxi.tap30.passenger.domain.entity.SubmitPreBook;

import kotlin.Unit;

public interface PreBookApi {
    Object cancelPreBook(String preBookId, Continuation<? super Unit> continuation);

    Object estimatePrice(PreBookEstimatePriceData preBookEstimatePriceData, Continuation<? super EstimatedPrice> continuation);

    Object getPreBooks(Continuation<? super List<PreBook>> continuation);

    /**
     * Lookup by a single id still yields a List of PreBook, not one item.
     */
    Object getPrebookById(String preBookId, Continuation<? super List<PreBook>> continuation);

    /**
     * The continuation yields the created PreBook.
     */
    Object submitPreBook(SubmitPreBook submitPreBook, Continuation<? super PreBook> continuation);
}
