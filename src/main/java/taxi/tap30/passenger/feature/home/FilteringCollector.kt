package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import app.state.Success

/**
 * Forwards only successful values to the downstream collector.
 */
internal class FilteringCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of any other type are dropped, so downstream sees only Success instances.
        if (value is Success<*>) {
            downstream.emit(value)
        }
    }
}
