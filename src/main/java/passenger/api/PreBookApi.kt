/*
 * Suspend calls for pre-booked rides: a price estimate, submitting, listing, fetching by id and
 * cancelling by an id string.
 */
package passenger.api

import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.SubmitPreBook

interface PreBookApi {
    suspend fun cancelPreBook(preBookId: String)

    suspend fun estimatePrice(data: PreBookEstimatePriceData): EstimatedPrice

    suspend fun getPreBooks(): List<PreBook>

    /**
     * A lookup by a single id still returns a list.
     */
    suspend fun getPrebookById(preBookId: String): List<PreBook>

    /**
     * Returns the created PreBook.
     */
    suspend fun submitPreBook(book: SubmitPreBook): PreBook
}
