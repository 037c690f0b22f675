/*
 * Requests a price and timing preview for a trip between an origin and a destination coordinate at
 * a given time, with an optional note. It does this by renaming its arguments onto the repository
 * call.
 */
package app.order

class GetOrderPreviewUseCase(private val orderRepository: OrderRepository) {
    suspend operator fun invoke(
        lat: Double,
        lng: Double,
        destLat: Double,
        destLng: Double,
        time:Long,
        note: String? = null
    ): OrderPreview {
        return orderRepository.getOrderPreview(
            fromLatitude = lat,
            fromLongitude = lng,
            toLatitude = destLat,
            toLongitude = destLng,
            timestamp = time,
            note = note
        )
    }
}
