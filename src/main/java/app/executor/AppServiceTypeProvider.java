/*
 * Supplies the app service type as a state flow: execute is a suspending call, run in the given
 * coroutine scope, that yields the flow, while getStatedInFlow returns a flow directly.
 */
package app.executor;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public interface AppServiceTypeProvider {
    Object execute(CoroutineScope coroutineScope, Continuation<? super StateFlow<? extends AppServiceType>> continuation);

    StateFlow<AppServiceType> getStatedInFlow();
}
