package app.block;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.feature.block.BlockPayment;
import taxi.tap30.passenger.feature.block.BlockPaymentSource;
import taxi.tap30.passenger.feature.block.BlockState;

public interface BlockRepository {
    /**
     * Coroutine-style calls. The payment info lookup is chosen by the given payment source.
     */
    Object getBlockPaymentInfo(BlockPaymentSource blockPaymentSource, Continuation<? super BlockPayment> continuation);

    Object getBlockState(Continuation<? super BlockState> continuation);
}
