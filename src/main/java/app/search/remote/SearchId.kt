/*
 * Wraps a search result id string in an inline value class.
 */
package app.search.remote

@JvmInline
value class SearchId(
    val id: String
)
