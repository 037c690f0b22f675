package webview

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import taxi.tap30.passenger.domain.entity.WebViewWhitelist

/**
 * Supplies whitelist rules as a Flow. It currently emits a single empty list and then completes.
 */
class WebViewWhitelistUseCase(
    private val appConfigDataStore: AppConfigRepository
) {

    fun execute(): Flow<List<WebViewWhitelist>> =
        flowOf(emptyList<WebViewWhitelist>())
}
