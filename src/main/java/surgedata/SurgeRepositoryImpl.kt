/*
 * Calls SurgeApi and unwraps the envelope, returning its data and leaving the result field aside.
 */
package surgedata

import surge.PriceChangeRequestDto
import surge.PriceChangeResponse
import surge.SurgeApi

class SurgeRepositoryImpl(private val surgeApi: SurgeApi) : SurgeRepository {
    override suspend fun notifyPriceChange(requestDto: PriceChangeRequestDto): PriceChangeResponse =
        surgeApi.notifyPriceChange(requestDto).data
}
