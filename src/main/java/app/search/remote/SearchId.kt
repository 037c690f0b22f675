package app.search.remote

/**
 * Value class, so the id is held as a plain String field.
 */
@JvmInline
internal value class SearchId(
    val id: String
)
