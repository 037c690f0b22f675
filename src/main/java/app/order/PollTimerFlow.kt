/*
 * Produces an endless flow that waits fifteen seconds, then emits Unit every fifteen seconds.
 */
package app.order

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PollTimerFlow() {
  operator fun invoke(): Flow<Unit> = flow {
    delay(15000)
    while (true) {
      emit(Unit)
      delay(15000)
    }
  }
}
