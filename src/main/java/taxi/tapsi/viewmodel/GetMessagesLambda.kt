/*
 * Reads the first chat config from the use case on the view model's IO dispatcher and passes it to
 * GetMessagesLambda_Run_collectLatest together with the caller's scope and this task.
 */
package taxi.tapsi.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext

internal class GetMessagesLambda(
    private val viewModel: VelbeTixViewModel,
    private val roomId: String?,
    private val forceRefresh: Boolean,
) : Lambda1<CoroutineScope, Unit> {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(viewModel.ioDispatcher()) {
            // Any failure from the use case or the collector is caught here and discarded without
            // logging.
            runCatching {
                viewModel.getChatConfigUseCase
                    .execute()
                    .take(1)
                    .collectLatest(GetMessagesLambda_Run_collectLatest(scope, this@GetMessagesLambda))
            }
        }
    }
}
