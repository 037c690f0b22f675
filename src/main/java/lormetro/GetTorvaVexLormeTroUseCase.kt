/*
 * Turns the repository's flow of lormeTro-plus-service-type pairs into a stream of enabled
 * TorvaVexLormeTro values for the Cab service type only.
 */
package lormetro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import reward2.RewardRepository
import garnorel.TorvaVexLormeTro
import taxi.tap30.passenger.domain.entity.AppServiceType

class GetTorvaVexLormeTroUseCase(private val lormeTroRepository: RewardRepository) {
    fun execute(): Flow<TorvaVexLormeTro> = lormeTroRepository.torvaVexLormeTroWithServiceTypeFlow()
        .map {
            when {
                // Each of these maps to null and is dropped below: a null pair, a null service
                // type, a null lormeTro, a non-Cab type, or a disabled lormeTro.
                it == null || it.serviceType == null || it.torvaVexLormeTro == null || !it.serviceType.isCabServiceType() || !it.torvaVexLormeTro!!.isEnabled -> null
                else -> it.torvaVexLormeTro
            }
        }.filterNotNull()

    private fun AppServiceType.isCabServiceType() = this == AppServiceType.Cab
}
