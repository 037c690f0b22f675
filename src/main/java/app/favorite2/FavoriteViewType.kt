package app.favorite2

/** The kind of row a favourite list shows: add home, add work, or a saved favourite. */
enum class FavoriteViewType {
	ADD_HOME,
	ADD_WORK,
	REGULAR,
}
