/*
 * Turns a raw Set-Cookie string into name-to-value pairs, with attributes such as Path kept as
 * ordinary entries.
 */
package auth.cookies

class CookieDecoder {

    fun parseCookie(setCookieValue: String): Map<String, String> {
        // Splits at a semicolon, at the end, or at a comma not followed by a space, so "a=1;b=2"
        // gives {a=1, b=2}.
        return "(.*?)=(.*?)($|;|,(?! ))".toRegex().findAll(setCookieValue)
            .mapNotNull { it.groupValues.firstOrNull()?.replace(";", "")?.replace("|", "")?.replace(",", "") }
            .mapNotNull { "(.*)(=)(.*)(;?)".toRegex().find(it) }
            .filter { it.groupValues.getOrNull(2) == "=" }
            .mapNotNull { runCatching { Pair(it.groupValues[1], it.groupValues[3]) }.getOrNull() }.toMap()
    }
}
