package taxi.tap30.passenger

import java.io.Serializable

/** The search screen's answer to a [GetSearchRequest]: the address picked, or null for none. */
data class GetSearchResponse(val result: SearchResultNto?) : Serializable
