package app.socket

/**
 * For names starting with "v", drops everything up to and including the first '/'.
 */
fun String.stripVersionPrefix(): String {

    if (!startsWith("v"))
        return this

    var result = this

    val idx = indexOf('/')

    // A name with no '/' comes back unchanged. "v2/ride" becomes "ride".
    if (idx > 0)
        result = substring(idx + 1)

    return result

}
