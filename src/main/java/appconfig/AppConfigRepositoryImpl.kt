package appconfig

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.AppConfig

/** The app config last received, in memory; null until the first one is set. */
class AppConfigRepositoryImpl : AppConfigRepository {
    private val appConfig = MutableStateFlow<AppConfig?>(null)

    override fun appConfigFlow(): Flow<AppConfig> = appConfig.filterNotNull()

    override fun getCurrentAppConfig(): AppConfig? = appConfig.value

    override fun setAppConfig(appConfig: AppConfig) {
        this.appConfig.value = appConfig
    }
}
