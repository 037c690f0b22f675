package taxi.tap30.api

/**
 * The payload of a price-change push; nothing reads its fields yet.
 */
class PriceChangeData
