package taxi.tap30.passenger

/** Why a favourite is being confirmed: removing it, switching its type, confirming it, or adding one for a new address. */
enum class ConfirmChangeFavoriteType {
    REMOVE,
    SWITCH,
    Confirm,
    AddFavoriteForNewAddress,
}
