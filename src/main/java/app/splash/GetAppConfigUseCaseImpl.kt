/*
 * Fetches the app config from the API, stores it, and uses it to turn each analytics tracker on or
 * off. Chat messaging is then set up with fixed values. The whole sequence runs inside execute, so
 * each call repeats the fetch and every setup step.
 */
package app.splash

import matomo.MatomoAgent
import app.analytics2.MetricaTracker
import app.chat.model.ChatMessagingConfig
import app.chat.usecase.UpdateChatMessagingConfig
import app.config.AppConfigRepository
import app.domain.GetAppConfigUseCase
import app.feature.FeatureFlags
import app.feature.isFeatureEnabled
import app.webengage.WebEngageTracker
import passenger.api.AppConfigApi
import taxi.tap30.passenger.domain.entity.AppConfig

class GetAppConfigUseCaseImpl(
    private val appRepository: AppConfigApi,
    private val updateChatMessagingConfig: UpdateChatMessagingConfig,
    private val matomoAgent: MatomoAgent,
    private val webEngageAgent: WebEngageTracker,
    private val appMetricaAgent: MetricaTracker,
    private val appConfigDataStore: AppConfigRepository,
) : GetAppConfigUseCase {
    override suspend fun execute(): AppConfig =
        if (isFeatureEnabled(FeatureFlags.appConfigCache)) {
            TODO()
        } else {
            // The config is stored before any tracker is set up, so a failure during setup still
            // leaves it saved. A failing fetch throws before anything is stored or configured.
            appRepository.fetchAppConfig().also { appConfig ->
                appConfigDataStore.setAppConfig(appConfig)
                //setup analytics
                matomoAgent.setMatomoConfig(
                    appConfig.analytics.matomo.enable,
                    appConfig.analytics.matomo.serverUrl
                )

                webEngageAgent.setWebEngageConfig(
                    appConfig.analytics.webEngage.enable,
                    appConfig.analytics.webEngage.licenseKey ?: "YOUR_WEBENGAGE_LICENSE_KEY"
                )

                appMetricaAgent.setAppMetricaConfig(appConfig.analytics.appMetrica.enable)
                //setup chat config
                appConfig.let { updateChatMessagingConfig.execute(ChatMessagingConfig(enableFile = true, maxFileSize = 512)) }
            }
        }
}
