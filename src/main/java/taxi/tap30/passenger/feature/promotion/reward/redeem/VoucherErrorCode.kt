package taxi.tap30.passenger.feature.promotion.reward.redeem

/**
 * The server's voucher error codes that mean the typed code is wrong, matched by name. No code is
 * named anywhere in the app, so none is listed and every failure counts as a general one.
 */
enum class VoucherErrorCode
