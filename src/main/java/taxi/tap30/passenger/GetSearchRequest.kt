package taxi.tap30.passenger

import java.io.Serializable

/** The request a screen makes when it opens the search screen for an address. */
object GetSearchRequest : Serializable
