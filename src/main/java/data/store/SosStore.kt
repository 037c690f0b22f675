package data.store

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import sos.SosDataStore
import taxi.tap30.passenger.domain.entity.SosData

class SosStore : SosDataStore {
	/**
	 * Conflated: collectors get the latest SOS data only, and nothing until the first set.
	 */
	private val sosDataChannel = ConflatedBroadcastChannel<SosData>()

	// SosDataStore

	override fun observeSosData(): Flow<SosData> {
		return sosDataChannel.asFlow()
	}

	override fun setSosData(sosData: SosData) {
		sosDataChannel.trySend(sosData).isSuccess
	}
}
