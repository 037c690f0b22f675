package taxi.tap30.passenger.datastore

/** The range a ride's price is expected to fall in, as it is kept on the device. */
data class EstimatedPrice(val minPrice: Long, val maxPrice: Long)
