package taxi.tap30.passenger.domain.repository.cookie

/**
 * The server's cookies other than the tokens, encoded as "a=1;b=2;".
 */
data class CachedCookiesHolder(val cachedCookiesValue: String)
