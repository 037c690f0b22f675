/*
 * Stores and returns one CachedCookiesHolder through a setter and getter pair.
 */
package auth.cookies;

import taxi.tap30.passenger.domain.repository.cookie.CachedCookiesHolder;

public interface CookiesHolderStore {
    void setCachedCookies(CachedCookiesHolder cachedCookies);

    CachedCookiesHolder getCachedCookies();
}
