/*
 * Returns the stored cookie string, or null when nothing has been cached yet.
 */
package auth.cookies

class CachedCookiesReader(private val cookieStorage: CookiesHolderStore) {

    fun execute() = cookieStorage.getCachedCookies()?.cachedCookiesValue
}
