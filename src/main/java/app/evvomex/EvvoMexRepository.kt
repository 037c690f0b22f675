/*
 * Loads DestinationBottomSheetInfo for a position whose latitude and longitude may each be null.
 */
package app.evvomex

import evvomex.DestinationBottomSheetInfo

interface EvvoMexRepository {
    suspend fun getSmartPreviews(latitude: Double?, longitude: Double?): DestinationBottomSheetInfo
}
