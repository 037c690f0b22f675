/*
 * Passes SOS data straight to SosDataStore, with no checks or transformation.
 */
package sos

import taxi.tap30.passenger.domain.entity.SosData

class SosDataSetter(
    private val sosDataStore: SosDataStore
) {
    fun execute(sosData: SosData) {
        sosDataStore.setSosData(sosData)
    }
}
