/*
 * Wraps a Flow of AppState and passes on only FOREGROUND values. Each collect subscribes to the
 * source again, and every other value is dropped.
 */
package directdebit4

import appstate.AppStateProvider.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForegroundFlowCollector(
  private val source : Flow<AppState>
) : Flow<AppState> {
  override suspend fun collect(
    collector : FlowCollector<AppState>
  ) {
    source.collect(object : FlowCollector<AppState> {
      override suspend fun emit(
        value : AppState
      ) {
        // Each emission while in the foreground, including repeated FOREGROUND values, is
        // forwarded to the downstream collector.
        if (value == AppState.FOREGROUND) collector.emit(value)
      }
    })
  }
}
