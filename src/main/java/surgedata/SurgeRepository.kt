/*
 * Contract for sending a price-change notice and getting the server's reply.
 */
package surgedata

import surge.PriceChangeRequestDto
import surge.PriceChangeResponse

interface SurgeRepository {
    suspend fun notifyPriceChange(requestDto: PriceChangeRequestDto): PriceChangeResponse
}
