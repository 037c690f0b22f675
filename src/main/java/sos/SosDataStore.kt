package sos

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.SosData

/**
 * The SOS settings of the passenger.
 */
interface SosDataStore {
    fun observeSosData(): Flow<SosData>

    fun setSosData(sosData: SosData)
}
