/*
 * Persists one CachedCookiesHolder through a Gson-backed preference, serving as the cookie store
 * that the reader and the Set-Cookie handler share.
 */
package auth.cookies

import app.prefs.GsonPref
import com.google.gson.Gson
import taxi.tap30.passenger.domain.repository.cookie.CachedCookiesHolder

class CachedCookiesStorage(gson:Gson) : CookiesHolderStore{
    /**
     * Reads and writes go through GsonPref under the "CachedCookies" key, and the value is null
     * until the first set.
     */
    private var cachedCookieStore by GsonPref(
        gson = gson,
        key = "CachedCookies",
        defaultValue = null,
        javaClass= CachedCookiesHolder::class.java,
    )

    override fun getCachedCookies(): CachedCookiesHolder? = cachedCookieStore

    override fun setCachedCookies(cachedCookies: CachedCookiesHolder) {
        cachedCookieStore = cachedCookies
    }
}
