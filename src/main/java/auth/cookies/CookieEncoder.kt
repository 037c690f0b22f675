/*
 * Joins cookie pairs into the single string that is kept in storage.
 */
package auth.cookies

import taxi.tap30.passenger.domain.repository.cookie.CachedCookiesHolder

class CookieEncoder {

    fun execute(cookies: Map<String, String>) = if (cookies.isEmpty()) {
        CachedCookiesHolder("")
    } else {
        // Blank values are dropped, so {a=1, b=""} gives "a=1;", and an empty map gives "".
        cookies.toList().filter { it.second.isNotBlank() }.joinToString(";", postfix = ";") {
            "${it.first}=${it.second}"
        }.run { CachedCookiesHolder(this) }
    }
}
