package app.executor;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import coroutines.Continuation;
import deferred.CoroutineScope;
import flow.StateFlow;

public interface AppServiceTypeProvider {
    /**
     * This is a suspending call; the StateFlow comes back through the continuation.
     */
    Object execute(CoroutineScope coroutineScope, Continuation<? super StateFlow<? extends AppServiceType>> continuation);

    StateFlow<AppServiceType> getStatedInFlow();
}
