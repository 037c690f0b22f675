package taxi.tap30.passenger.datastore

/**
 * How a service's price is given; an UNCERTAIN price is a range between its min and max shares.
 */
enum class PriceType {
    UNCERTAIN,
}
