/*
 * Holds the latest SOS data in memory. observeSosData replays it to new collectors and waits until
 * setSosData is first called.
 */
package data.store

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import sos.SosDataStore
import taxi.tap30.passenger.domain.entity.SosData

class SosStore : SosDataStore {
	private val sosDataFlow = MutableSharedFlow<SosData>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

	// SosDataStore

	override fun observeSosData(): Flow<SosData> {
		return sosDataFlow
	}

	override fun setSosData(sosData: SosData) {
		sosDataFlow.tryEmit(sosData)
	}
}
