package app.errors2

/**
 * The one setting that points the app's server addresses elsewhere: when the system property
 * `passenger.server.url` is set (a run or test on this machine sets it to the stand-in server),
 * the REST base URL, the socket's default address and the parcel API all use it; otherwise each
 * keeps the address it names.
 */
object ServerAddress {
    const val PROPERTY = "passenger.server.url"

    fun url(default: String): String = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: default
}
