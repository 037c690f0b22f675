package taxi.tap30.passenger.domain.entity

/** What a favourite place is to the passenger. */
enum class FavoriteType { HOME, WORK, REGULAR }
