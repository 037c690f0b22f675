package taxi.tap30

/** Why the finding-driver screen opens: the plain wait (with its game), an urgent ride, the official price, a cancel request. */
enum class BrateNorEvent {
    Game,
    Urgent,
    OfficialPrice,
    Cancel,
}
