/*
 * Maps each app config emitted by the repository to its BNPL provider info, using a hand-written
 * Flow that wraps every downstream collector in a collector doing the conversion.
 */
package bnpl

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.ProviderInfo

class GetProviderConfig(private val appConfigDataStore: AppConfigRepository) {

    operator fun invoke(): Flow<ProviderInfo?> =
        ProviderInfoFlow(
            flow = appConfigDataStore.appConfigFlow()
        )

    private class ProviderInfoFlow(private val flow: Flow<AppConfig>) : Flow<ProviderInfo?> {
        override suspend fun collect(collector: FlowCollector<ProviderInfo?>) {
            flow.collect(ProviderInfoCollector(collector))
        }

        private class ProviderInfoCollector<T>(private val collector: FlowCollector<ProviderInfo?>) :
            FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Each upstream value is cast to AppConfig; a missing BNPL config or provider info
                // is emitted as null, not dropped.
                collector.emit((value as AppConfig).bnplConfig?.providerInfo)
            }
        }
    }
}
